/*
 * Implements CautionNAgreeListener while holding a ShopCheckoutView and its CheckoutBinding. Both
 * are set once in the constructor and are final.
 */
package app.shop.checkout;

import app.checkout.CautionNAgreeListener;
import app.databinding.CheckoutBinding;

public final class ServiceWrapper implements CautionNAgreeListener {
    public final ShopCheckoutView first;
    public final CheckoutBinding second;

    public ServiceWrapper(ShopCheckoutView shopCheckoutView, CheckoutBinding checkoutBinding) {
        this.first = shopCheckoutView;
        this.second = checkoutBinding;
    }
}
