package app.shop.checkout;

import app.order.click.ClickDispatcher;

import app.checkout.ShippingAddressListener;

/**
 * Shipping address listener bound to the checkout view. It holds only the view reference.
 */
public final class CheckoutListenerB implements ShippingAddressListener {

    public final ShopCheckoutView host;

    public CheckoutListenerB(ShopCheckoutView host) {
        this.host = host;
    }

    // The shipping company section's prompt opens the shipping address choice.
    @Override
    public void onActionClick() {
        new ClickDispatcher(host.getBinding().shippingAddressView, 25).onClick(null);
    }
}
