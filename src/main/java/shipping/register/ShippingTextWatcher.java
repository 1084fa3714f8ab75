/*
 * A TextWatcher for the register shipping form that acts only after an edit is complete. Mode 0
 * checks the whole form against the current countryCode and enables or disables the next button.
 * Any other mode runs the view's phone number check instead.
 */
package shipping.register;

import android.text.Editable;
import android.text.TextWatcher;

public final class ShippingTextWatcher implements TextWatcher {
    public final int mode;
    public final RegisterShippingView view;

    public ShippingTextWatcher(RegisterShippingView registerShippingView, int i) {
        this.mode = i;
        this.view = registerShippingView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        RegisterShippingView registerShippingView = this.view;
        switch (i) {
            case 0:
                registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
                return;
            default:
                registerShippingView.validatePhoneNumber();
                return;
        }
    }

    /**
     * Nothing runs before or during an edit; only afterTextChanged acts.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
