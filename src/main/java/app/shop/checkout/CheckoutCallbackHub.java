package app.shop.checkout;

import app.checkout.AddressListener;
import app.checkout.BillingListener;
import app.checkout.MembershipListener;
import app.checkout.PaymentListener;
import app.checkout.SyvaZaListener;
import app.checkout.VerificationListener;

/**
 * One object serves the view's verification, membership, payment, address, sender and billing
 * callbacks. It holds only the view.
 */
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

}
