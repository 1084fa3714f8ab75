/*
 * Wraps the views of one of two checkout layouts behind a single ViewBinding type, chosen by
 * constructor: the first fills nine billing address fields, the second nine payment method fields,
 * and each leaves the other nine null. getRoot returns whichever root was passed, so callers must
 * know which layout the binding was built for before reading any field, since the other layout's
 * fields yield null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.weply.screen.shop.checkout.view.PaymentMethodLogoView;

/**
 * One binding name for two checkout rows, as the views name it: the billing address section
 * (view_shop_checkout_billing_address, first constructor) and a payment method row
 * (view_shop_checkout_payment_method_paypal, second constructor). Each constructor sets the fields of
 * its own layout; the other row's fields stay null.
 */
public final class PayPalItemBinding implements ViewBinding {
    /**
     * Typed View so it can hold both the billing section's ConstraintLayout root and the payment
     * row's plain View root.
     */
    public final View rootView;

    /**
     * Billing address fields, set only by the first constructor.
     */
    public final BeNXTextView addressTextView;
    public final BeNXTextView cautionTextView;
    public final BeNXTextView changeAddressTextView;
    public final Guideline endGuideLine;
    public final LinearLayoutCompat marginLayout;
    public final BeNXTextView nameTextView;
    public final BeNXTextView phoneNumberTextView;
    public final BeNXTextView registerTextView;
    public final BeNXTextView titleTextView;

    /**
     * Payment method fields, set only by the second constructor; informationLayout is a
     * ConstraintLayout inside that row, not its root.
     */
    public final ConstraintLayout informationLayout;
    public final LinearLayout noticeLayout;
    public final BeNXTextView oneClickDescription;
    public final LinearLayoutCompat oneClickLayout;
    public final BeNXTextView oneClickTextView;
    public final AppCompatImageView paymentMethodImageView;
    public final PaymentMethodLogoView paymentMethodLayout;
    public final BeNXTextView paymentMethodTextView;
    public final BeNXTextView texDeductionTextView;

    /**
     * The root is typed ConstraintLayout here, narrower than the field, so a billing binding can
     * only be built around a ConstraintLayout.
     */
    public PayPalItemBinding(ConstraintLayout rootView, BeNXTextView addressTextView, BeNXTextView cautionTextView,
                             BeNXTextView changeAddressTextView, Guideline endGuideLine, LinearLayoutCompat marginLayout,
                             BeNXTextView nameTextView, BeNXTextView phoneNumberTextView, BeNXTextView registerTextView,
                             BeNXTextView titleTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.cautionTextView = cautionTextView;
        this.changeAddressTextView = changeAddressTextView;
        this.endGuideLine = endGuideLine;
        this.marginLayout = marginLayout;
        this.nameTextView = nameTextView;
        this.phoneNumberTextView = phoneNumberTextView;
        this.registerTextView = registerTextView;
        this.titleTextView = titleTextView;
        // Java requires every final field to be assigned in each constructor, so the other
        // layout's fields are set to null explicitly; without these lines the class would not
        // compile.
        this.informationLayout = null;
        this.noticeLayout = null;
        this.oneClickDescription = null;
        this.oneClickLayout = null;
        this.oneClickTextView = null;
        this.paymentMethodImageView = null;
        this.paymentMethodLayout = null;
        this.paymentMethodTextView = null;
        this.texDeductionTextView = null;
    }

    /**
     * The two constructors differ in their first two parameter types (ConstraintLayout root and
     * BeNXTextView there, View root and ConstraintLayout here), so overload resolution picks one
     * from the arguments' static types.
     */
    public PayPalItemBinding(View rootView, ConstraintLayout informationLayout, LinearLayout noticeLayout,
                             BeNXTextView oneClickDescription, LinearLayoutCompat oneClickLayout, BeNXTextView oneClickTextView,
                             AppCompatImageView paymentMethodImageView, PaymentMethodLogoView paymentMethodLayout,
                             BeNXTextView paymentMethodTextView, BeNXTextView texDeductionTextView) {
        this.rootView = rootView;
        this.informationLayout = informationLayout;
        this.noticeLayout = noticeLayout;
        this.oneClickDescription = oneClickDescription;
        this.oneClickLayout = oneClickLayout;
        this.oneClickTextView = oneClickTextView;
        this.paymentMethodImageView = paymentMethodImageView;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentMethodTextView = paymentMethodTextView;
        this.texDeductionTextView = texDeductionTextView;
        this.addressTextView = null;
        this.cautionTextView = null;
        this.changeAddressTextView = null;
        this.endGuideLine = null;
        this.marginLayout = null;
        this.nameTextView = null;
        this.phoneNumberTextView = null;
        this.registerTextView = null;
        this.titleTextView = null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
