/*
 * Deferred action that asks the checkout presenter to show the order's confirm information. It
 * hands the presenter a CheckoutRetryAction built from the same order, sender, billing address,
 * payment method and flag captured here. When that retry action runs, it locks the presenter and
 * starts checkout again.
 */
package app.shop.checkout;

import app.support.LambdaBase;
import co.valmetro.weply.entity.OrderCheckout;
import co.valmetro.weply.entity.PaymentMethod;
import co.valmetro.weply.entity.UserBillingAddress;
import co.valmetro.weply.entity.UserSyvaZa;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutConfirmAction extends LambdaBase implements Function0 {
    public final ShopCheckoutPresenter presenter;
    public final OrderCheckout checkout;
    public final UserSyvaZa sender;
    public final UserBillingAddress address;
    public final PaymentMethod method;
    /**
     * Forwarded unchanged into the retry action's startCheckout call.
     */
    public final boolean enabled;

    public CheckoutConfirmAction(ShopCheckoutPresenter shopCheckoutPresenter, OrderCheckout orderCheckout, UserSyvaZa userSyvaZa, UserBillingAddress userBillingAddress, PaymentMethod paymentMethod, boolean z) {
        super(0);
        this.presenter = shopCheckoutPresenter;
        this.checkout = orderCheckout;
        this.sender = userSyvaZa;
        this.address = userBillingAddress;
        this.method = paymentMethod;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 1 is passed, but every mode of CheckoutRetryAction runs the same
        // lock-then-startCheckout path.
        this.presenter.showPaymentConfirmInformation(this.checkout.getConfirmInformation(), new CheckoutRetryAction(this.presenter, this.checkout, this.sender, this.address, this.method, this.enabled, 1));
        return Unit.INSTANCE;
    }
}
