/*
 * Keeps the checkout view for shipping memo callbacks but overrides no listener method itself.
 */
package app.shop.checkout;

import app.checkout.ShippingMemoListener;

public final class CheckoutListenerA implements ShippingMemoListener {

    public final ShopCheckoutView host;

    public CheckoutListenerA(ShopCheckoutView host) {
        this.host = host;
    }
}
