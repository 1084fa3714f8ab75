/*
 * Binds an order price summary layout of sixteen identified views. Six of them go to
 * SummaryBaseBinding: the product amount and price, the cash price, the tax price row and its
 * text, and the total payment price. The binding keeps one dirty flag. invalidateAll at the end of
 * construction sets it to 1 and requests a rebind, and executeBindings resets it to 0 without
 * setting any text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class OrderPriceBinding extends SummaryBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.startGuideLine, 1);
        viewIds.put(R.id.endGuideLine, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.productAmountTextView, 4);
        viewIds.put(R.id.productPriceTextView, 5);
        viewIds.put(R.id.cashAmountTextView, 6);
        viewIds.put(R.id.cashPriceTextView, 7);
        viewIds.put(R.id.taxPriceLayout, 8);
        viewIds.put(R.id.taxTextView, 9);
        viewIds.put(R.id.taxPriceTextView, 10);
        viewIds.put(R.id.deliveryTextView, 11);
        viewIds.put(R.id.shippingPriceTextView, 12);
        viewIds.put(R.id.totalPriceBackgroundView, 13);
        viewIds.put(R.id.totalPriceBackgroundUnderLineView, 14);
        viewIds.put(R.id.totalPaymentTextView, 15);
        viewIds.put(R.id.totalPaymentPriceTextView, 16);
    }

    public OrderPriceBinding(View view) {
        // 17 slots: the root at 0 and ids 1 to 16, two of them guidelines.
        this(view, mapBindings(null, view, 17, null, viewIds));
    }

    private OrderPriceBinding(View view, Object[] objectArray) {
        // Each argument is cast to the type the base constructor expects. If a view's type changes
        // in the layout but this cast does not, a ClassCastException is thrown when the binding is
        // built.
        super(null, view, (BeNXTextView)objectArray[7], (BeNXTextView)objectArray[4], (BeNXTextView)objectArray[5], (LinearLayoutCompat)objectArray[8], (BeNXTextView)objectArray[10], (BeNXTextView)objectArray[16]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
