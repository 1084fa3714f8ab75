/*
 * Binds the order header and product list of an order-detail layout rooted at a ConstraintLayout.
 * The constructor maps nine ids plus the root into ten slots and hands eight of them to the
 * superclass; the divider in slot 7 is mapped but not passed on. With no variables, the rebind
 * pass scheduled by invalidateAll only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class DeliveryDateBinding extends OrderDetailItemsViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderDateTextView, 1);
        sViewsWithIds.put(R.id.orderNumberTextView, 2);
        sViewsWithIds.put(R.id.preOrderTextView, 3);
        sViewsWithIds.put(R.id.preOrderStartTextView, 4);
        sViewsWithIds.put(R.id.deliveryDateTextView, 5);
        sViewsWithIds.put(R.id.deliveryInfoTextView, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.productsLayout, 9);
    }


    public DeliveryDateBinding(@NonNull View root) {
        // The size 10 must be at least one more than the highest slot index in sViewsWithIds,
        // which is 9 for productsLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private DeliveryDateBinding(View view, Object[] bindings) {
        // Argument order: delivery date (5), delivery info (6), order date (1), order number (2),
        // pre-order start (4), pre-order (3), products layout (9), title (8).
        super(null, view, (BeNXTextView) bindings[5], (BeNXTextView) bindings[6], (BeNXTextView) bindings[1], (BeNXTextView) bindings[2], (BeNXTextView) bindings[4], (BeNXTextView) bindings[3], (LinearLayout) bindings[9], (BeNXTextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(co.valmetro.weply.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
