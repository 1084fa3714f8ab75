/*
 * Binds a return request screen, found by id under a ConstraintLayout: item, reason, address and
 * payment views, a precaution layout with a caution description, and a confirm button. The public
 * constructor builds the 9-slot view array. The private one passes selected slots to
 * ReturnOrderDetailBindingBase, tags the root and calls invalidateAll(). executeBindings() then
 * clears dirtyFlags and has nothing else to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnAddressView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnPaymentView;
import co.valmetro.weply.screen.my.orders.return_order.state3.view.ReturnReasonView;
import co.valmetro.weply.screen.my.orders.return_order.view.ReturnItemsView;
import co.valmetro.evlera.widget.SolidButton;

public final class ReturnOrderBinding extends ReturnOrderDetailBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.returnItemsView, 1);
        sparseIntArray.put(R.id.returnReasonView, 2);
        sparseIntArray.put(R.id.returnAddressView, 3);
        sparseIntArray.put(R.id.returnPaymentView, 4);
        sparseIntArray.put(R.id.precautionLayout, 5);
        sparseIntArray.put(R.id.titleTextView, 6);
        sparseIntArray.put(R.id.cautionDescriptionView, 7);
        sparseIntArray.put(R.id.confirmTextView, 8);
    }

    public ReturnOrderBinding(View view) {
        // Slot 0 is the root and viewIds fills slots 1 to 8, so the array has 9 entries.
        this(view, mapBindings(null, view, 9, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero right after construction or after any invalidateAll(), and zero once
            // executeBindings() has run.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the synchronized block ends, so the lock is held only for the flag write.
        requestRebind();
    }

    private ReturnOrderBinding(View view, Object[] objArr) {
        // The order passed is 7, 8, 5, 3, 1, 4, 2: caution description, confirm button and
        // precaution layout, then the address, items, payment and reason views.
        super(null, view, (DotDescriptionView) objArr[7], (SolidButton) objArr[8], (LinearLayout) objArr[5], (ReturnAddressView) objArr[3], (ReturnItemsView) objArr[1], (ReturnPaymentView) objArr[4], (ReturnReasonView) objArr[2]);
        // -1 has every bit set; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The binding is tagged onto the view before invalidateAll() runs.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
