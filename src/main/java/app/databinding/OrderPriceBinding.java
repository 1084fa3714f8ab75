package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

/**
 * Seventeen slots: the root ConstraintLayout is at 0, and sixteen ids are at 1 to 16.
 */
public final class OrderPriceBinding extends SummaryBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.Id.startGuideLine, 1);
        viewIds.put(R.Id.endGuideLine, 2);
        viewIds.put(R.Id.titleTextView, 3);
        viewIds.put(R.Id.productAmountTextView, 4);
        viewIds.put(R.Id.productPriceTextView, 5);
        viewIds.put(R.Id.cashAmountTextView, 6);
        viewIds.put(R.Id.cashPriceTextView, 7);
        viewIds.put(R.Id.taxPriceLayout, 8);
        viewIds.put(R.Id.taxTextView, 9);
        viewIds.put(R.Id.taxPriceTextView, 10);
        viewIds.put(R.Id.deliveryTextView, 11);
        viewIds.put(R.Id.shippingPriceTextView, 12);
        viewIds.put(R.Id.totalPriceBackgroundView, 13);
        viewIds.put(R.Id.totalPriceBackgroundUnderLineView, 14);
        viewIds.put(R.Id.totalPaymentTextView, 15);
        viewIds.put(R.Id.totalPaymentPriceTextView, 16);
    }

    public OrderPriceBinding(View view) {
        // 17 covers slots 0 through 16. The constructor reads index 16 for
        // totalPaymentPriceTextView.
        this(view, androidx.databinding.e_2.n(view, 17, null, viewIds));
    }

    private OrderPriceBinding(View view, Object[] objectArray) {
        // Six of the sixteen looked-up views reach the base. taxPriceLayout (8) is cast to
        // LinearLayoutCompat, and the rest are text views.
        super(null, view, (BeNXTextView)objectArray[7], (BeNXTextView)objectArray[4], (BeNXTextView)objectArray[5], (LinearLayoutCompat)objectArray[8], (BeNXTextView)objectArray[10], (BeNXTextView)objectArray[16]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.Id.dataBinding, this);
        this.l();
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            return pending;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.o();
    }
}
