/*
 * Binds a refund summary layout mapped into 19 slots. The private constructor hands eleven mapped
 * views to OrderDetailRefundPaymentAmountViewBinding: ten text views and the tax price layout. It
 * casts the guidelines, the remaining text views and the background views locally. It then clears
 * the root's tag, tags the view with this binding and calls invalidateAll(). dirtyFlags is the
 * only state, read and written under the monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class RefundSummaryBinding extends OrderDetailRefundPaymentAmountViewBinding {
    public long dirtyFlags;
    /**
     * Slot indices run from 1 to 18, and slot 0 is the root ConstraintLayout. The superclass
     * receives its views in the order 6, 7, 8, 13, 4, 5, 14, 9, 10, 12, 18. Adding or moving a
     * view therefore means updating both this map and that argument list.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.startGuideLine, 1);
        viewIdMap.put(R.id.endGuideLine, 2);
        viewIdMap.put(R.id.titleTextView, 3);
        viewIdMap.put(R.id.refundPaymentAmountTextView, 4);
        viewIdMap.put(R.id.refundPaymentPriceTextView, 5);
        viewIdMap.put(R.id.cashAmountTextView, 6);
        viewIdMap.put(R.id.cashPriceTextView, 7);
        viewIdMap.put(R.id.deliveryTextView, 8);
        viewIdMap.put(R.id.shippingPriceTextView, 9);
        viewIdMap.put(R.id.taxPriceLayout, 10);
        viewIdMap.put(R.id.taxTextView, 11);
        viewIdMap.put(R.id.taxPriceTextView, 12);
        viewIdMap.put(R.id.refundDeliveryTextView, 13);
        viewIdMap.put(R.id.refundShippingPriceTextView, 14);
        viewIdMap.put(R.id.totalPriceBackgroundView, 15);
        viewIdMap.put(R.id.totalPriceBackgroundUnderLineView, 16);
        viewIdMap.put(R.id.totalRefundPaymentTextView, 17);
        viewIdMap.put(R.id.totalRefundPaymentPriceTextView, 18);
    }

    public RefundSummaryBinding(View view) {
        // The count 19 is slot 0 for the root plus the 18 mapped ids.
        this(view, mapBindings(null, view, 19, null, viewIdMap));
    }

    private RefundSummaryBinding(View view, Object[] objs) {
        super(null, view, (BeNXTextView)objs[6], (BeNXTextView)objs[7], (BeNXTextView)objs[8],
                (BeNXTextView)objs[13], (BeNXTextView)objs[4], (BeNXTextView)objs[5], (BeNXTextView)objs[14],
                (BeNXTextView)objs[9], (ConstraintLayout)objs[10], (BeNXTextView)objs[12], (BeNXTextView)objs[18]);
        // All bits are set until invalidateAll() at the end narrows the value to 1.
        this.dirtyFlags = -1L;
        Guideline endGuideLine = (Guideline)objs[2];
        Guideline startGuideLine = (Guideline)objs[1];
        BeNXTextView taxTextView = (BeNXTextView)objs[11];
        BeNXTextView titleTextView = (BeNXTextView)objs[3];
        View totalPriceBackgroundUnderLineView = (View)objs[16];
        View totalPriceBackgroundView = (View)objs[15];
        BeNXTextView totalRefundPaymentTextView = (BeNXTextView)objs[17];
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the binding is fully set up and tagged on the view before the first rebind
        // is requested.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
