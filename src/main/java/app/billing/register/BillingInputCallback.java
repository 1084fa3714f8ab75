/*
 * Relays form focus events from the billing address form to RegisterBillingAddressView. Five of
 * the six events re-evaluate whether the form can be submitted, using the view's current
 * countryCode, and enable or disable submit to match. An input error instead turns on the view's
 * invalid-character error without touching submit.
 */
package app.billing.register;

import app.address4.FormFocusListener;

public final class BillingInputCallback implements FormFocusListener {

    public final RegisterBillingAddressView target;

    public BillingInputCallback(RegisterBillingAddressView registerBillingAddressView) {
        this.target = registerBillingAddressView;
    }

    @Override // app.address4.FormFocusListener
    public final void onShowKeyboard() {
        RegisterBillingAddressView view = this.target;
        // Recomputed on each event rather than cached, so a change to countryCode between events
        // is picked up on the next callback.
        view.setSubmitEnabled(view.canSubmit(view.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onHideKeyboard() {
        RegisterBillingAddressView view = this.target;
        view.setSubmitEnabled(view.canSubmit(view.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onNextField() {
        RegisterBillingAddressView view = this.target;
        view.setSubmitEnabled(view.canSubmit(view.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onClearInput() {
        RegisterBillingAddressView view = this.target;
        view.setSubmitEnabled(view.canSubmit(view.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onSubmit() {
        RegisterBillingAddressView view = this.target;
        view.setSubmitEnabled(view.canSubmit(view.countryCode));
    }

    @Override // app.address4.FormFocusListener
    public final void onInputError() {
        RegisterBillingAddressView.setInvalidCharacterError(this.target, true);
    }
}
