/*
 * Holds typed references to the views of the phone number verification section: the number entry,
 * the code request and code entry controls, and their labels and layouts. It finds nothing itself.
 * Whoever builds it must look up each view and pass it in, and the constructor only stores it.
 * Nothing checks the arguments, so a null passed for a view stays null in its public field until
 * some caller uses it.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

/**
 * The views of view_checkout_membership_verify_phonenumber, which VerifyPhoneNumberView looks up by id.
 */
public final class CheckoutVerifyPhoneNumberBinding implements ViewBinding {
    public final View rootView;
    public final BeNXTextView agreeTitleTextView;
    public final BeNXTextView changePhoneNumberDescriptionTextView;
    public final BeNXTextView changePhoneNumberTextView;
    public final BeNXTextView countryCallingCodeTextView;
    public final View dividerView;
    public final BeNXEditText enterCodeEditText;
    public final StrokeButton enterVerificationButton;
    public final BeNXTextView phoneNumberAgreeTextView;
    public final ConstraintLayout phoneNumberAgreementLayout;
    public final BeNXEditText phoneNumberEditText;
    public final ConstraintLayout phoneNumberLayout;
    public final BeNXTextView phoneNumberTextView;
    public final StrokeButton requestCodeButton;
    public final BeNXTextView seeMoreTextView;
    public final ConstraintLayout verificationLayout;
    public final BeNXTextView verificationMessageTextView;
    public final BeNXTextView waitingTimeTextView;
    public final BeNXTextView whatsAppDescriptionTextView;

    /**
     * Arguments must follow the field order exactly. Most are BeNXTextViews, and swapping two of
     * them compiles and silently puts one view under the other's name.
     */
    public CheckoutVerifyPhoneNumberBinding(View rootView, BeNXTextView agreeTitleTextView, BeNXTextView changePhoneNumberDescriptionTextView, BeNXTextView changePhoneNumberTextView, BeNXTextView countryCallingCodeTextView, View dividerView, BeNXEditText enterCodeEditText, StrokeButton enterVerificationButton, BeNXTextView phoneNumberAgreeTextView, ConstraintLayout phoneNumberAgreementLayout, BeNXEditText phoneNumberEditText, ConstraintLayout phoneNumberLayout, BeNXTextView phoneNumberTextView, StrokeButton requestCodeButton, BeNXTextView seeMoreTextView, ConstraintLayout verificationLayout, BeNXTextView verificationMessageTextView, BeNXTextView waitingTimeTextView, BeNXTextView whatsAppDescriptionTextView) {
        this.rootView = rootView;
        this.agreeTitleTextView = agreeTitleTextView;
        this.changePhoneNumberDescriptionTextView = changePhoneNumberDescriptionTextView;
        this.changePhoneNumberTextView = changePhoneNumberTextView;
        this.countryCallingCodeTextView = countryCallingCodeTextView;
        this.dividerView = dividerView;
        this.enterCodeEditText = enterCodeEditText;
        this.enterVerificationButton = enterVerificationButton;
        this.phoneNumberAgreeTextView = phoneNumberAgreeTextView;
        this.phoneNumberAgreementLayout = phoneNumberAgreementLayout;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberTextView = phoneNumberTextView;
        this.requestCodeButton = requestCodeButton;
        this.seeMoreTextView = seeMoreTextView;
        this.verificationLayout = verificationLayout;
        this.verificationMessageTextView = verificationMessageTextView;
        this.waitingTimeTextView = waitingTimeTextView;
        this.whatsAppDescriptionTextView = whatsAppDescriptionTextView;
    }

    @Override
    public View getRoot() {
        // Returns the view passed as rootView, which the binding itself never reads.
        return rootView;
    }
}
