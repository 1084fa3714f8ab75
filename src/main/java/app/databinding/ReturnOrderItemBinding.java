/*
 * Binds an order item row whose root ConstraintLayout holds status and track texts, a product
 * view, a reject layout with its description, another text and a divider. The view tree is mapped
 * into eight slots, and all seven views are cast and passed to the parent binding. The root is
 * tagged with this binding before invalidateAll() marks it dirty. executeBindings() only resets
 * the dirty flag, which all three overrides guard with the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class ReturnOrderItemBinding extends ProductItemBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusTextView, 1);
        sViewsWithIds.put(R.id.trackTextView, 2);
        sViewsWithIds.put(R.id.productView, 3);
        sViewsWithIds.put(R.id.rejectLayout, 4);
        sViewsWithIds.put(R.id.rejectDescriptionTextView, 5);
        sViewsWithIds.put(R.id.viewReturnExchangeTextView, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call stores 1.
     */
    public long mDirtyFlags = -1;

    public ReturnOrderItemBinding(View root) {
        // 8 slots: the root at 0 plus the seven ids, with dividerView last at 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ReturnOrderItemBinding(View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers: divider 7, product 3, reject
        // description 5, reject layout 4, status 1, track 2, last text 6. The three adjacent
        // BeNXTextView arguments would still compile if swapped.
        super(null, root
                , (android.view.View) bindings[7]
                , (co.valmetro.weply.screen.common.view.ProductView) bindings[3]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[2]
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
