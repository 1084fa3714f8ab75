/*
 * Binds the checkout screen layout: its toolbar, scroll container and checkout section views.
 * Eighteen ids map to slots 1 to 18 of a 19-slot array that mapBindings fills. The private
 * constructor casts each view to its class and passes it to CheckoutBinding, clears the root's
 * plain tag, tags the root with this binding and then invalidates. Binding state is one long flag
 * guarded by the instance lock, where nonzero means a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.checkout.view.BillingAddressView;
import co.valmetro.weply.screen.shop.checkout.view.CashView;
import co.valmetro.weply.screen.shop.checkout.view.CautionNAgreeView;
import co.valmetro.weply.screen.shop.checkout.view.MembershipView;
import co.valmetro.weply.screen.shop.checkout.view.OrderProductsView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentAmountView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingAddressView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingCompanyView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView;
import co.valmetro.weply.screen.shop.checkout.view.ShippingPickupView;
import co.valmetro.weply.screen.shop.checkout.view.SyvaZaView;
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView;
import co.valmetro.evlera.widget.BeNXToolbarView;

public final class CheckoutBinding2 extends CheckoutBinding {
    /**
     * Slots start at 1 because slot 0 of the mapBindings array holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, which is nonzero, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.scrollView, 2);
        viewIdMap.put(R.id.scrollLayout, 3);
        viewIdMap.put(R.id.checkoutTopNoticeLayout, 4);
        viewIdMap.put(R.id.orderProductsView, 5);
        viewIdMap.put(R.id.memberShipLayout, 6);
        viewIdMap.put(R.id.memberShipView, 7);
        viewIdMap.put(R.id.verifyPhoneNumberView, 8);
        viewIdMap.put(R.id.syvaZaView, 9);
        viewIdMap.put(R.id.billingAddressView, 10);
        viewIdMap.put(R.id.shippingAddressView, 11);
        viewIdMap.put(R.id.shippingPickupView, 12);
        viewIdMap.put(R.id.shippingCompanyView, 13);
        viewIdMap.put(R.id.shippingMemoView, 14);
        viewIdMap.put(R.id.cashView, 15);
        viewIdMap.put(R.id.paymentAmountView, 16);
        viewIdMap.put(R.id.paymentTypeView, 17);
        viewIdMap.put(R.id.cautionNAgreeView, 18);
    }

    public CheckoutBinding2(View view) {
        // The size 19 is the 18 mapped ids plus root slot 0.
        this(view, mapBindings(null, view, 19, null, viewIdMap));
    }

    private CheckoutBinding2(View view, Object[] bindings) {
        // The arguments follow CheckoutBinding's parameter order, not slot order: slot 10
        // (billingAddressView) is first and slot 8 (verifyPhoneNumberView) is last. A view of the
        // wrong class under an id fails here with ClassCastException.
        super(null, view, (BillingAddressView) bindings[10], (CashView) bindings[15], (CautionNAgreeView) bindings[18], (LinearLayout) bindings[4], (ConstraintLayout) bindings[6], (MembershipView) bindings[7], (OrderProductsView) bindings[5], (PaymentAmountView) bindings[16], (PaymentTypeView) bindings[17], (LinearLayout) bindings[3], (NestedScrollView) bindings[2], (ShippingAddressView) bindings[11], (ShippingCompanyView) bindings[13], (ShippingMemoView) bindings[14], (ShippingPickupView) bindings[12], (SyvaZaView) bindings[9], (BeNXToolbarView) bindings[1], (VerifyPhoneNumberView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This keyed tag is separate from the plain tag cleared just above. It lets code holding
        // the view look up this binding.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, after every field and the view tag have been set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No binding expressions exist, so executing only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers keeps this 64-bit read from seeing a
            // half-written value.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind() is called outside the lock, after dirtyFlags has been set to 1.
        requestRebind();
    }

}
