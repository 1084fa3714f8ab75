/*
 * Starts payment for an order. When invoked it locks the checkout presenter, then passes the
 * membership user, order, payment method, shipping company, billing and shipping addresses,
 * sender, presenter and flag to the static ShopCheckoutPresenter.startPayment. All values are
 * captured once at construction and passed on unchanged.
 */
package app.shop.checkout;

import app.support.LambdaBase;
import co.valmetro.weply.entity.MembershipUser;
import co.valmetro.weply.entity.OrderCheckout;
import co.valmetro.weply.entity.PaymentMethod;
import co.valmetro.weply.entity.ShippingCompanyInformation;
import co.valmetro.weply.entity.UserBillingAddress;
import co.valmetro.weply.entity.UserShippingAddress;
import co.valmetro.weply.entity.UserSyvaZa;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopOrderAction extends LambdaBase implements Function0 {
    public final ShopCheckoutPresenter presenter;
    public final OrderCheckout checkout;
    public final ShippingCompanyInformation.ShippingCompany company;
    public final UserShippingAddress shippingAddress;
    public final UserSyvaZa sender;
    public final PaymentMethod method;
    public final boolean enabled;
    public final MembershipUser user;
    public final UserBillingAddress billingAddress;

    /**
     * Parameter order (user, order, method, company, billing address, shipping address, sender,
     * presenter, flag) differs from both the field order and the startPayment argument order.
     */
    public ShopOrderAction(MembershipUser membershipUser, OrderCheckout orderCheckout, PaymentMethod paymentMethod, ShippingCompanyInformation.ShippingCompany shippingCompany, UserBillingAddress userBillingAddress, UserShippingAddress userShippingAddress, UserSyvaZa userSyvaZa, ShopCheckoutPresenter shopCheckoutPresenter, boolean z) {
        super(0);
        this.presenter = shopCheckoutPresenter;
        this.checkout = orderCheckout;
        this.company = shippingCompany;
        this.shippingAddress = userShippingAddress;
        this.sender = userSyvaZa;
        this.method = paymentMethod;
        this.enabled = z;
        this.user = membershipUser;
        this.billingAddress = userBillingAddress;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The presenter is locked before startPayment runs, so it is already locked while payment
        // starts; the same presenter is also passed to startPayment as an argument.
        this.presenter.setLocked(true);
        ShopCheckoutPresenter.startPayment(this.user, this.checkout, this.method, this.company, this.billingAddress, this.shippingAddress, this.sender, this.presenter, this.enabled);
        return Unit.INSTANCE;
    }
}
