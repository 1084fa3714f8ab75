/*
 * Receives events from the US address layout and turns them into updates on
 * RegisterBillingAddressView. Focus, state and search events only recompute whether submit is
 * enabled. A city change opens the US address search screen and waits for a result. Invalid zip
 * codes and rejected characters show styled toast errors, and visibility changes switch the layout
 * between enter, edit and search modes.
 */
package app.billing.register

import app.address4.AddressEditMode
import app.address4.AddressFormListener
import app.databinding.RegisterAddressBinding
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import co.valmetro.weply.screen.common.search.address.us.SearchAddressActivity

class UsAddressViewListener(
    private val view: RegisterBillingAddressView,
    private val binding: RegisterAddressBinding,

) : AddressFormListener {
    override fun onAddressFocused() {
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onDetailFocused() {
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onZipFocused() {
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onCityChanged(address: String) {
        val presenter = view.presenter as RegisterBillingAddressPresenter
        if (presenter.isLocked()) return
        // Does nothing while the presenter is locked. The returning result is matched by request
        // code 10003.
        presenter.startActivityForResult(SearchAddressActivity.DEFAULT_CONFIG.createIntent(presenter.activity.hostContext, address), 10003)
    }

    override fun onStateSelected() {
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onSearchClicked() {
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onInvalidZipCode() {
        view.showErrorMessage(true, BackStateHandler.INVALID_ZIP_CODE)
    }

    /**
     * Editing is turned off while isEnabled is true. Then true with an empty address gives ENTER,
     * true with an address gives EDIT, and false always gives SEARCH.
     */
    override fun onVisibilityChanged(isEnabled: Boolean) {
        binding.usAddressView.setEditEnabled(!isEnabled)
        when (Pair(isEnabled, binding.usAddressView.isAddressEmpty())) {
            Pair(true, true) -> binding.usAddressView.setEditAddressText(AddressEditMode.ENTER)
            Pair(true, false) -> binding.usAddressView.setEditAddressText(AddressEditMode.EDIT)
            else -> binding.usAddressView.setEditAddressText(AddressEditMode.SEARCH)
        }
    }

    override fun onInputError() {
        RegisterBillingAddressView.setInvalidCharacterError(view, true)
    }
}
