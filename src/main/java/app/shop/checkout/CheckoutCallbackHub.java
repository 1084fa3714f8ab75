/*
 * Routes three checkout section callbacks into the host's click handling. Each callback builds a
 * new ClickDispatcher from one view of the host's binding plus a fixed int, then calls onClick
 * with a null view. The binding is read when the callback fires, not when the hub is constructed.
 */
package app.shop.checkout;

import app.order.click.ClickDispatcher;

import app.checkout.AddressListener;
import app.checkout.BillingListener;
import app.checkout.MembershipListener;
import app.checkout.PaymentListener;
import app.checkout.SyvaZaListener;
import app.checkout.VerificationListener;

public final class CheckoutCallbackHub
    implements VerificationListener,
        MembershipListener,
        PaymentListener,
        AddressListener,
        SyvaZaListener,
        BillingListener
{

    public final ShopCheckoutView host;

    public CheckoutCallbackHub(ShopCheckoutView host) {
        this.host = host;
    }

    // The shipping address, sender and billing address sections' taps go to the checkout's click handlers.
    @Override
    public void onActionClick() {
        // CheckoutListenerB dispatches this same view with 25, so both callbacks reach the same
        // click path.
        new ClickDispatcher(host.getBinding().shippingAddressView, 25).onClick(null);
    }

    @Override
    public void modify() {
        new ClickDispatcher(host.getBinding().syvaZaView, 27).onClick(null);
    }

    @Override
    public void onClickChangeAddress() {
        new ClickDispatcher(host.getBinding().billingAddressView, 22).onClick(null);
    }

}
