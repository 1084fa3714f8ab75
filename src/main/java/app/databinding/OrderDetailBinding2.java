/*
 * Binds the order detail screen, the largest layout here, to its superclass's view fields. The
 * static table gives each of 22 ids a slot from 1 to 22. mapBindings fills a 23-slot array from it
 * with the root at slot 0, and the private constructor casts slots in the superclass's parameter
 * order, not slot order. The dirty flag moves from -1 at creation, to 1 on invalidateAll, to 0
 * once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.OrderVoucherView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailItemsView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailRefundPaymentAmountView;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailSaveVoucherView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.detail.view.ShopDetailPickupInformationView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StrokeButton;

public final class OrderDetailBinding2 extends OrderDetailBinding {
    /**
     * The order of the puts here does not matter. Only each id's number fixes where mapBindings
     * places that view.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starts at -1 so the binding reports pending work before its first invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // A view whose id appears here goes into the slot given as the second argument. For
        // example, orderVoucherView lands in slot 1 and is later cast as the ninth view argument.
        viewIndexes.put(R.id.orderVoucherView, 1);
        viewIndexes.put(R.id.toolbarView, 2);
        viewIndexes.put(R.id.shopNameTextView, 3);
        viewIndexes.put(R.id.orderDetailItemsView, 4);
        viewIndexes.put(R.id.pickupReserveLayout, 5);
        viewIndexes.put(R.id.goPickupReserveTextView, 6);
        viewIndexes.put(R.id.pickupReserveDivider, 7);
        viewIndexes.put(R.id.pickupReceiptLayout, 8);
        viewIndexes.put(R.id.seePickupReceiptTextView, 9);
        viewIndexes.put(R.id.pickupReceiptDivider, 10);
        viewIndexes.put(R.id.saveVoucherView, 11);
        viewIndexes.put(R.id.pickupInformationView, 12);
        viewIndexes.put(R.id.informationLayout, 13);
        viewIndexes.put(R.id.paymentAmountView, 14);
        viewIndexes.put(R.id.refundPaymentAmountView, 15);
        viewIndexes.put(R.id.earnedCashDescriptionTextView, 16);
        viewIndexes.put(R.id.exchangeAndReturnLayout, 17);
        viewIndexes.put(R.id.exchangeTextView, 18);
        viewIndexes.put(R.id.returnTextView, 19);
        viewIndexes.put(R.id.cancelTextView, 20);
        viewIndexes.put(R.id.inquiryDescriptionTextView, 21);
        viewIndexes.put(R.id.inquiryTextView, 22);
    }

    public OrderDetailBinding2(View view) {
        // 23 slots cover ids 1 to 22 plus the root at slot 0. A new id needs a new slot and a
        // larger size here.
        this(view, mapBindings(null, view, 23, null, viewIndexes));
    }

    private OrderDetailBinding2(View view, Object[] objArr) {
        // Arguments are picked out of slot order. Slot 20, the cancelTextView id, comes first as a
        // SolidButton, and slot 22, the inquiryTextView id, is also a SolidButton. Slot 19, the
        // return view, is cast to StrokeButton, and the pickup receipt layout in slot 8 comes
        // before the reserve layout in slot 5. A view whose layout type differs throws
        // ClassCastException here.
        super(null, view, (SolidButton) objArr[20], (BeNXTextView) objArr[16], (ConstraintLayout) objArr[17], (BeNXTextView) objArr[18], (LinearLayout) objArr[13], (BeNXTextView) objArr[21], (SolidButton) objArr[22], (OrderDetailItemsView) objArr[4], (OrderVoucherView) objArr[1], (PaymentAmountView) objArr[14], (ShopDetailPickupInformationView) objArr[12], (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[5], (OrderDetailRefundPaymentAmountView) objArr[15], (StrokeButton) objArr[19], (OrderDetailSaveVoucherView) objArr[11], (BeNXTextView) objArr[3], (BeNXToolbarView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registers this binding on its root so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and asks the superclass to schedule a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for both -1 and 1, false only after executeBindings has stored 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single bit. The lock keeps it from racing the clear in executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing any view, so a later hasPendingBindings answers
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
