/*
 * Re-validates the phone number on the billing address view after every text edit; the
 * before-change and during-change callbacks do nothing.
 */
package app.billing.register;

import android.text.Editable;
import android.text.TextWatcher;

public final class BillingTextWatcher implements TextWatcher {

    public final RegisterBillingAddressView viewModel;

    public BillingTextWatcher(RegisterBillingAddressView registerBillingAddressView) {
        this.viewModel = registerBillingAddressView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Runs after the Editable already holds the new text, so validatePhoneNumber sees the
        // finished edit.
        this.viewModel.validatePhoneNumber();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
