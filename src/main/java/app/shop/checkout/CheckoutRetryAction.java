/*
 * Re-runs checkout for the presenter. Each invocation locks the presenter and calls startCheckout
 * with the order, sender, billing address, payment method and flag captured at construction,
 * passing null as the last argument. The mode field picks a branch in both invoke and retry. All
 * branches do the same work, so mode 0, mode 1 and any other value behave alike.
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

public final class CheckoutRetryAction extends LambdaBase implements Function0<Unit> {
    /**
     * Branch selector; any value other than 0 and 1 falls to the default branch, which does the
     * same as the others.
     */
    public final int mode;
    public final ShopCheckoutPresenter presenter;
    public final OrderCheckout checkout;
    public final UserSyvaZa sender;
    public final UserBillingAddress address;
    public final PaymentMethod method;
    public final boolean enabled;

    public CheckoutRetryAction(ShopCheckoutPresenter shopCheckoutPresenter, OrderCheckout orderCheckout, UserSyvaZa userSyvaZa, UserBillingAddress userBillingAddress, PaymentMethod paymentMethod, boolean z, int i) {
        super(0);
        this.mode = i;
        this.presenter = shopCheckoutPresenter;
        this.checkout = orderCheckout;
        this.sender = userSyvaZa;
        this.address = userBillingAddress;
        this.method = paymentMethod;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every branch delegates to retry and returns Unit, so the result never depends on mode.
        switch (this.mode) {
            case 0:
                retry();
                return Unit.INSTANCE;
            case 1:
                retry();
                return Unit.INSTANCE;
            default:
                retry();
                return Unit.INSTANCE;
        }
    }

    public final void retry() {
        switch (this.mode) {
            case 0:
                // Locking comes before startCheckout, so the presenter is already locked when the
                // checkout request begins.
                this.presenter.setLocked(true);
                this.presenter.startCheckout(this.checkout, this.sender, this.address, this.method, this.enabled, null);
                return;
            case 1:
                this.presenter.setLocked(true);
                this.presenter.startCheckout(this.checkout, this.sender, this.address, this.method, this.enabled, null);
                return;
            default:
                this.presenter.setLocked(true);
                this.presenter.startCheckout(this.checkout, this.sender, this.address, this.method, this.enabled, null);
                return;
        }
    }
}
