/*
 * Keeps the register shipping form's next button in step with form validity as focus and keyboard
 * events arrive. Five of the six callbacks run isFormValid for the view's current countryCode and
 * pass the result to setNextButtonEnabled. onInputError instead shows the invalid-character
 * message.
 */
package shipping.register;

import app.address4.FormFocusListener;

public final class ShippingFieldWatcher implements FormFocusListener {
    public final RegisterShippingView view;

    public ShippingFieldWatcher(RegisterShippingView registerShippingView) {
        this.view = registerShippingView;
    }

    @Override // app.address4.FormFocusListener
    public final void onHideKeyboard() {
        RegisterShippingView registerShippingView = this.view;
        // The countryCode is read on each call, so after a country change the next event checks
        // the form against the new country's rules.
        registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onShowKeyboard() {
        RegisterShippingView registerShippingView = this.view;
        registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onInputError() {
        // Shows the message through the view's static helper with the flag set to true; the button
        // state is left as it is.
        RegisterShippingView.showInvalidCharacterMessage(this.view, true);
    }

    @Override // app.address4.FormFocusListener
    public final void onNextField() {
        RegisterShippingView registerShippingView = this.view;
        registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onSubmit() {
        RegisterShippingView registerShippingView = this.view;
        // Only the button state is refreshed here; no submit action runs.
        registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onClearInput() {
        RegisterShippingView registerShippingView = this.view;
        registerShippingView.setNextButtonEnabled(registerShippingView.isFormValid(registerShippingView.countryCode));
    }
}
