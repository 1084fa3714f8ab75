package app.shop.checkout;

import app.checkout.ShippingAddressListener;

/**
 * Shipping address listener bound to the checkout view. It holds only the view reference.
 */
public final class CheckoutListenerB implements ShippingAddressListener {

    public final ShopCheckoutView host;

    public CheckoutListenerB(ShopCheckoutView host) {
        this.host = host;
    }
}
