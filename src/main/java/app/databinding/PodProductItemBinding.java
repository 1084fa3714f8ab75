/*
 * Binds a product row layout with image, preview image, name, option, project name, quantity,
 * price, gift, reason and tax views to the twelve fields of ProductItemBaseBinding. The view tree
 * is mapped once into fifteen slots, and twelve of them are cast and passed up. The root is tagged
 * with this binding before invalidateAll() marks it dirty and asks for a rebind. executeBindings()
 * binds no values and only resets the flag that hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class PodProductItemBinding extends ProductItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guide lines at 1 and 2 get slots but are never passed to the parent, so no field
        // holds them.
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.dividerLayout, 3);
        sViewsWithIds.put(R.id.productImageView, 4);
        sViewsWithIds.put(R.id.podPreviewImageView, 5);
        sViewsWithIds.put(R.id.taxDeductibleTextView, 6);
        sViewsWithIds.put(R.id.nameTextView, 7);
        sViewsWithIds.put(R.id.optionTextView, 8);
        sViewsWithIds.put(R.id.podProjectNameTextView, 9);
        sViewsWithIds.put(R.id.optionQuantityTextView, 10);
        sViewsWithIds.put(R.id.discountPriceTextView, 11);
        sViewsWithIds.put(R.id.giftLayout, 12);
        sViewsWithIds.put(R.id.reasonTextView, 13);
        sViewsWithIds.put(R.id.bottomSpaceView, 14);
    }

    public long mDirtyFlags = -1;

    public PodProductItemBinding(View root) {
        // 15 is the root slot 0 plus the fourteen ids, with bottomSpaceView last at 14.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private PodProductItemBinding(View root, Object[] bindings) {
        // The parent stores each argument by position, so this order must match its parameters:
        // bindings[14] becomes bottomSpaceView, bindings[11] becomes discountPriceTextView, and so
        // on down to bindings[6] as taxDeductibleTextView. Swapping two BeNXTextView arguments
        // here would still compile but would swap their fields.
        super(null, root
                , (android.view.View) bindings[14]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[10]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[13]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * A nonzero flag means pending work. The lock pairs with the writers in executeBindings() and invalidateAll().
     */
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
