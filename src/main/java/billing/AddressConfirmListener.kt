/*
 * Carries the billing form's values to the confirm button of the dialog about a missing detail
 * address. On confirm it passes them unchanged, and in constructor order, to the presenter's
 * saveBillingAddress.
 */
package billing

import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter

/** The billing form's "save without a detail address?" dialog was confirmed: the address is saved. */
class AddressConfirmListener(
    val presenter: RegisterBillingAddressPresenter,
    val firstName: String,
    val lastName: String,
    val thoroughfare: String,
    val subThoroughfare: String,
    val locality: String,
    val administrativeArea: String,
    val zipCode: String,
    val phoneNumber: String,
) : DialogButtonListener {
    override fun onConfirm(dialog: SimpleListDialog) {
        // All eight values are Strings, so arguments placed in the wrong order would still
        // compile; this order must match saveBillingAddress's parameters.
        presenter.saveBillingAddress(firstName, lastName, thoroughfare, subThoroughfare, locality, administrativeArea, zipCode, phoneNumber)
    }
}
