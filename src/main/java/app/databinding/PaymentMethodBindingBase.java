/*
 * Holds the views of one payment method row: a container, two logo views, and name and description
 * texts. Subclasses supply views they have already found, and each is stored once in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.weply.screen.shop.checkout.view.PaymentMethodLogoView;
import co.valmetro.evlera.widget.BeNXTextView;

public abstract class PaymentMethodBindingBase extends androidx.databinding.ViewDataBinding {

    public final LinearLayout containerLayout;
    public final AppCompatImageView logoImageView;
    public final PaymentMethodLogoView paymentLogoView;
    public final BeNXTextView nameTextView;
    public final BeNXTextView descriptionTextView;

    public PaymentMethodBindingBase(Object object, View view, LinearLayout containerLayout, AppCompatImageView logoImageView, PaymentMethodLogoView paymentLogoView, BeNXTextView nameTextView, BeNXTextView descriptionTextView) {
        // Passes the root view and component object up to ViewDataBinding before the final fields
        // are set. Null arguments are stored as null.
        super(0, view, object);
        this.containerLayout = containerLayout;
        this.logoImageView = logoImageView;
        this.paymentLogoView = paymentLogoView;
        this.nameTextView = nameTextView;
        this.descriptionTextView = descriptionTextView;
    }
}
