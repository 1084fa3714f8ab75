/*
 * Binds the order cancel reason layout. Nine slots are filled from the id table, and the reason
 * input (slot 8) and reason selector (slot 5) go to CancelReasonBinding. The binding then
 * registers on its root and is marked dirty. Guidelines, titles and the scroll view are mapped but
 * not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class MyOrderCancelReasonBinding extends CancelReasonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits until invalidateAll in the constructor reduces it to 1; executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.startGuideLine,1);
        sViewsWithIds.put(R.id.endGuideLine,2);
        sViewsWithIds.put(R.id.titleTextView,3);
        sViewsWithIds.put(R.id.reasonTextView,4);
        sViewsWithIds.put(R.id.selectReasonTextView,5);
        sViewsWithIds.put(R.id.detailReasonTextView,6);
        sViewsWithIds.put(R.id.detailReasonNestedScrollView,7);
        sViewsWithIds.put(R.id.detailReasonEditText,8);
    }
    public MyOrderCancelReasonBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private MyOrderCancelReasonBinding(View root, Object[] bindings) {
        super(null, root, (co.valmetro.evlera.widget.BeNXEditText) bindings[8]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
