/*
 * Binds an exchange order state header. The id table collects the layout's views into five slots,
 * and three text views go to TextViewsBaseBinding. The binding then registers itself on the root
 * and marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class ExchangeOrderStateHeaderBinding extends TextViewsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.orderNumberTextView,1);
        sViewsWithIds.put(R.id.dividerView,2);
        sViewsWithIds.put(R.id.titleTextView,3);
        sViewsWithIds.put(R.id.cautionTextView,4);
    }
    public ExchangeOrderStateHeaderBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private ExchangeOrderStateHeaderBinding(View root, Object[] bindings) {
        // Arguments go in the order caution (slot 4), order number (slot 1), title (slot 3); slot
        // 2, the divider, is not handed on.
        super(null, root, (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[1]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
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
