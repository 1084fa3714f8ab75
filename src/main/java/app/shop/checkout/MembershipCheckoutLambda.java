/*
 * Decides how an order goes to payment, using nine values captured at construction. For a
 * membership order with a known user, it releases the presenter's lock and prepares a
 * ShopOrderAction. If the membership details are complete, it then shows a dialog listing them,
 * and the dialog's pay choice runs that action. Otherwise it locks the presenter and passes the
 * same values straight to ShopCheckoutPresenter.startPayment.
 */
package app.shop.checkout;

import app.artist.InvokeBlockDialogAction;
import app.base.BaseActivity2;
import app.config.AppConfig;
import app.dialog.DialogUtils;
import app.support.LambdaBase;
import co.valmetro.weply.R;
import co.valmetro.weply.entity.MembershipInformation;
import co.valmetro.weply.entity.MembershipUser;
import co.valmetro.weply.entity.OrderCheckout;
import co.valmetro.weply.entity.PaymentMethod;
import co.valmetro.weply.entity.ShippingCompanyInformation;
import co.valmetro.weply.entity.UserBillingAddress;
import co.valmetro.weply.entity.UserShippingAddress;
import co.valmetro.weply.entity.UserSyvaZa;
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter;
import naming.CountryNameResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MembershipCheckoutLambda extends LambdaBase implements Function0<Unit> {

    public final OrderCheckout checkout;
    public final MembershipUser user;
    public final ShopCheckoutPresenter presenter;
    public final ShippingCompanyInformation.ShippingCompany shippingCompany;
    public final UserShippingAddress shippingAddress;
    public final UserSyvaZa syvaZa;
    public final PaymentMethod paymentMethod;
    /**
     * invoke never reads requireConfirm; it is only passed on to ShopOrderAction or startPayment.
     */
    public final boolean requireConfirm;
    public final UserBillingAddress billingAddress;

    /**
     * Parameters come in a different order from the fields. ShopOrderAction and startPayment take
     * them in this same order: user, checkout, payment method, shipping company, billing address,
     * shipping address, syvaZa, presenter, flag.
     */
    public MembershipCheckoutLambda(
        MembershipUser membershipUser,
        OrderCheckout orderCheckout,
        PaymentMethod paymentMethod,
        ShippingCompanyInformation.ShippingCompany shippingCompany,
        UserBillingAddress billingAddress,
        UserShippingAddress shippingAddress,
        UserSyvaZa syvaZa,
        ShopCheckoutPresenter shopCheckoutPresenter,
        boolean requireConfirm
    ) {
        super(0);
        this.checkout = orderCheckout;
        this.user = membershipUser;
        this.presenter = shopCheckoutPresenter;
        this.shippingCompany = shippingCompany;
        this.shippingAddress = shippingAddress;
        this.syvaZa = syvaZa;
        this.paymentMethod = paymentMethod;
        this.requireConfirm = requireConfirm;
        this.billingAddress = billingAddress;
    }

    @Override
    public final Unit invoke() {
        // A membership order with a null user takes the else branch, like any non-membership
        // order, and skips the dialog.
        if (checkout.isMembership() && user != null) {
            // The lock is dropped before anything is shown, so it is not held while the dialog
            // waits for a choice.
            presenter.releaseLock();

            final MembershipInformation information = checkout.getMembershipInformation();
            // Without membership information no dialog appears, and invoke returns with the lock
            // already released.
            if (information != null) {
                final ShopCheckoutPresenter p = presenter;
                final MembershipUser u = user;
                final OrderCheckout c = checkout;
                final ShippingCompanyInformation.ShippingCompany sc = shippingCompany;
                final UserShippingAddress sa = shippingAddress;
                final UserSyvaZa ss = syvaZa;
                final PaymentMethod paymentMethod_ = paymentMethod;
                final boolean require = requireConfirm;
                final UserBillingAddress billing = billingAddress;

                // Prepared now but run only through the dialog's pay choice, so it never runs if
                // the dialog is not shown.
                Function0<Unit> action = new ShopOrderAction(u, c, paymentMethod_, sc, billing, sa, ss, p, require);

                // Members confirm their membership details before the order is paid
                String countryName = null;
                BaseActivity2 host = p.getHost();
                // A country name is looked up only when the membership shows a country and the
                // user has a country code, using the host's context and AppConfig.INSTANCE.
                if (information.isVisibleCountry()) {
                    String countryCode = u.getCountryCode();
                    if (countryCode != null) {
                        countryName = CountryNameResolver.getCountryName(host.getHostContext(), AppConfig.INSTANCE, countryCode);
                    }
                }
                // First name, last name, gender and the gender's display name must all be
                // non-null; if any is null the nested checks fall through and no dialog is shown.
                String firstName = u.getFirstName();
                if (firstName != null) {
                    String lastName = u.getLastName();
                    if (lastName != null) {
                        MembershipUser.Gender gender = u.getGender();
                        if (gender != null) {
                            String genderName = gender.getName(host.getHostContext());
                            if (genderName != null) {
                                // A null or blank country name drops the whole country line, so
                                // the message then starts with the name line.
                                String countryLine = countryName != null && !StringsKt.isBlank(countryName)
                                    ? p.getStringRes(R.string.t_checkout_membership_country_area) + " : " + countryName + "\n"
                                    : "";
                                String nameLabel = p.getStringRes(R.string.t_name);
                                String fullName = CountryNameResolver.getFullName(AppConfig.INSTANCE.getEvleraLanguage(), firstName, lastName);
                                String genderLabel = p.getStringRes(R.string.t_gender);
                                // Either way a blank line comes before the description: with SMS
                                // verification the phone line ends in two newlines, and without it
                                // the single newline follows the gender line's own newline.
                                String phoneLine = information.isRequiredSmsVerification()
                                    ? p.getStringRes(R.string.t_phonenumber) + ": " + u.getPhoneNumber().getFormattedText() + "\n\n"
                                    : "\n";
                                String description = p.getStringRes(R.string.t_checkout_confirm_your_membership_information_description);
                                // Example with a country and no SMS: country label, " : ",
                                // country, newline; name label, ": ", full name, newline; gender
                                // label, ": ", gender name, newline; an empty line; then the
                                // description.
                                StringBuilder builder = new StringBuilder();
                                builder.append(countryLine);
                                builder.append(nameLabel);
                                builder.append(": ");
                                builder.append(fullName);
                                builder.append("\n");
                                builder.append(genderLabel);
                                builder.append(": ");
                                builder.append(genderName);
                                builder.append("\n");
                                builder.append(phoneLine);
                                builder.append(description);
                                String message = builder.toString();
                                // The t_do_pay label is paired with the prepared action wrapped in
                                // InvokeBlockDialogAction, and the t_cancel label with null.
                                DialogUtils.showDialog(host,
                                    p.getStringRes(R.string.t_checkout_confirm_your_membership_information), message,
                                    p.getStringRes(R.string.t_do_pay), new InvokeBlockDialogAction(action, 4),
                                    p.getStringRes(R.string.t_cancel), null, null, null, false, 480);
                            }
                        }
                    }
                }
            }
        } else {
            presenter.setLocked(true);

            ShopCheckoutPresenter.startPayment(user, checkout, paymentMethod, shippingCompany, billingAddress, shippingAddress, syvaZa, presenter, requireConfirm);
        }

        return Unit.INSTANCE;
    }
}
