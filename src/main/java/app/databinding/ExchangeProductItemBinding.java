/*
 * Binds a product row layout whose root ConstraintLayout holds a content layout, an image, name,
 * description and quantity texts and a divider. Construction walks the view tree once into a slot
 * array, casts five of the slots for the parent binding and tags the root with this binding. A
 * single dirty flag, read and written under the object's lock, is its only state of its own, and
 * executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class ExchangeProductItemBinding extends ProductInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // contentLayout gets slot 1 but is never passed on, so no field holds it.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.productImageView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.descriptionTextView, 4);
        sViewsWithIds.put(R.id.quantityTextView, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }

    public long mDirtyFlags = -1;

    public ExchangeProductItemBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ExchangeProductItemBinding(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: description 4, divider 6,
        // name 3, image 2, quantity 5.
        super(null, root
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
                , (android.view.View) bindings[6]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs only after the fields and tags are set, since invalidateAll() goes on to call requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
