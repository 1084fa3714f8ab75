/*
 * Reacts to US address form events. Most callbacks only recompute, from the current country's form
 * validity, whether the next button is enabled. One reports an invalid zip code and one shows the
 * invalid-character message. onCityChanged opens the US address search. onVisibilityChanged keeps
 * the address view's edit state and button label in step with visibility.
 */
package shipping.register

import co.valmetro.weply.screen.common.search.address.us.SearchAddressActivity
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import app.address4.AddressEditMode
import app.address4.AddressFormListener
import app.databinding.RegisterAddressBinding3 as RegisterAddressBinding

class UsAddressSearchListener(
    val view: RegisterShippingView,
    val binding: RegisterAddressBinding
) : AddressFormListener {

    override fun onAddressFocused() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onDetailFocused() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onZipFocused() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onCityChanged(address: String) {
        with(view.presenter as RegisterShippingPresenter) {
            // No search starts while the presenter is locked.
            if (isLocked) return

            val intent = SearchAddressActivity.createIntent(activity.hostContext, address)

            // Request code 10003 marks the result as coming from the US search.
            startActivityForResult(
                intent,
                10003
            )
        }
    }

    override fun onStateSelected() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onSearchClicked() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onInvalidZipCode() {
        view.showError(true, AddressInputError.INVALID_ZIP_CODE)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Editing is disabled while visible and enabled while hidden.
        binding.usAddressView.setEditEnabled(!visible)
        // The button label depends on both the visibility and the current edit mode
        binding.usAddressView.setEditAddressText(
            when (visible to binding.usAddressView.isEditMode()) {
                // Visible in edit mode gives ENTER, visible otherwise gives EDIT, and hidden
                // always gives SEARCH.
                true to true -> AddressEditMode.ENTER
                true to false -> AddressEditMode.EDIT
                else -> AddressEditMode.SEARCH
            }
        )
    }

    override fun onInputError() {
        view.showInvalidCharacterMessage(true)
    }
}
