/*
 * Holds the ten views of a contact information form (name, email, phone number with calling code,
 * an error text, a copy-address control and a confirm button) as public final fields set once by
 * the constructor from what the ContactInfoBinding subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.weply.screen.common.view.NameView;

/** Base of ContactInfoBinding: holds the views that the layout gives by id. */
public abstract class RegisterSyvaZaBinding extends ViewDataBinding {
    public final SolidButton confirmTextView;
    /**
     * The copy-address control is a FrameLayout with its own text view, copyAddressTextView, held
     * as a separate field so the container and its label can be reached apart.
     */
    public final FrameLayout copyAddressLayout;
    public final BeNXTextView copyAddressTextView;
    public final BeNXTextView countryCallingCodeTextView;
    public final BeNXEditText emailEditText;
    public final BeNXTextView emailEditableDescriptionTextView;
    public final BeNXTextView errorTextView;
    public final NameView nameView;
    public final BeNXEditText phoneNumberEditText;
    public final BeNXToolbarView toolbarView;

    /**
     * The parameters follow the field order; emailEditText and phoneNumberEditText share a type,
     * as do most text views, so a swapped argument still compiles.
     */
    public RegisterSyvaZaBinding(Object bindingComponent, View root, SolidButton confirmTextView, FrameLayout copyAddressLayout, BeNXTextView copyAddressTextView, BeNXTextView countryCallingCodeTextView, BeNXEditText emailEditText, BeNXTextView emailEditableDescriptionTextView, BeNXTextView errorTextView, NameView nameView, BeNXEditText phoneNumberEditText, BeNXToolbarView toolbarView) {
        super(0, root, bindingComponent);
        this.confirmTextView = confirmTextView;
        this.copyAddressLayout = copyAddressLayout;
        this.copyAddressTextView = copyAddressTextView;
        this.countryCallingCodeTextView = countryCallingCodeTextView;
        this.emailEditText = emailEditText;
        this.emailEditableDescriptionTextView = emailEditableDescriptionTextView;
        this.errorTextView = errorTextView;
        this.nameView = nameView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.toolbarView = toolbarView;
    }
}
