/*
 * Handles the result of checking a shipping address for the register-shipping presenter. In mode 0
 * it receives the checked UserAddress: a valid one is saved under the edit mode given at
 * construction, and an invalid one opens a dialog listing each field whose stored value differs
 * from its candidate value. In any other mode it receives a Throwable and saves the address the
 * same way, so a failed check does not stop the save.
 */
package shipping.register;

import co.valmetro.weply.R;
import co.valmetro.weply.entity.UserAddress;
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter;

import app.common.AppHelpers;
import app.text.StringFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AddressValidationHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int mode;
    public final RegisterShippingPresenter presenter;
    /**
     * Passed unchanged to saveAddress on both the valid path and the error path.
     */
    public final ShippingAddressMode editMode;

    public AddressValidationHandler(RegisterShippingPresenter registerShippingPresenter, ShippingAddressMode shippingAddressMode, int i) {
        super(1);
        this.mode = i;
        this.presenter = registerShippingPresenter;
        this.editMode = shippingAddressMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ShippingAddressMode shippingAddressMode = this.editMode;
        RegisterShippingPresenter registerShippingPresenter = this.presenter;
        switch (i) {
            case 0:
                UserAddress userAddress = (UserAddress) obj;
                if (userAddress.isValid()) {
                    RegisterShippingPresenter.saveAddress(registerShippingPresenter, shippingAddressMode);
                } else {
                    registerShippingPresenter.releaseLock();
                    UserAddress address = registerShippingPresenter.shippingAddress.getAddress();
                    registerShippingPresenter.releaseLock();
                    // The message starts with the general invalid-address text, and the steps
                    // below append one line per differing field.
                    String stringRes = registerShippingPresenter.getStringRes(R.string.t_register_shipping_invalid_shipping_address_dialog);
                    String locality = address.getLocality();
                    String candidateLocality = address.getCandidateLocality();
                    // A city line is added only when the locality differs from the candidate
                    // ignoring case and the candidate is not blank; for example, "seoul" against a
                    // candidate "Seoul" adds nothing.
                    if (!StringsKt.equals(locality, candidateLocality, true) && !StringsKt.isBlank(candidateLocality)) {
                        // Each added line follows a newline and is formatted with the current
                        // value and then the candidate value.
                        stringRes = StringFormatter.join(stringRes, "\n", registerShippingPresenter.getFormattedString(R.string.t_register_shipping_invalid_shipping_address_city, address.getLocality(), address.getCandidateLocality()));
                    }
                    // The state and postal code use the same rule in this order, so the dialog
                    // lists city, then state, then postal code.
                    String administrativeArea = address.getAdministrativeArea();
                    String candidateAdministrativeArea = address.getCandidateAdministrativeArea();
                    if (!StringsKt.equals(administrativeArea, candidateAdministrativeArea, true) && !StringsKt.isBlank(candidateAdministrativeArea)) {
                        stringRes = StringFormatter.join(stringRes, "\n", registerShippingPresenter.getFormattedString(R.string.t_register_shipping_invalid_shipping_address_state, address.getAdministrativeArea(), address.getCandidateAdministrativeArea()));
                    }
                    String postalCode = address.getPostalCode();
                    String candidatePostalCode = address.getCandidatePostalCode();
                    if (!StringsKt.equals(postalCode, candidatePostalCode, true) && !StringsKt.isBlank(candidatePostalCode)) {
                        stringRes = StringFormatter.join(stringRes, "\n", registerShippingPresenter.getFormattedString(R.string.t_register_shipping_invalid_shipping_address_postal_code, address.getPostalCode(), address.getCandidatePostalCode()));
                    }
                    // The dialog is shown on the activity's binding view with only the built
                    // message and an OK label; the other optional parts are null.
                    AppHelpers.showSimpleDialog(registerShippingPresenter.getActivity().getBindingView(), null, stringRes, registerShippingPresenter.getStringRes(R.string.t_ok), null, null, true);
                }
                return Unit.INSTANCE;
            default:
                // The Throwable is not inspected, and the address is saved exactly as on the valid
                // path.
                Throwable th = (Throwable) obj;
                RegisterShippingPresenter.saveAddress(registerShippingPresenter, shippingAddressMode);
                return Unit.INSTANCE;
        }
    }
}
