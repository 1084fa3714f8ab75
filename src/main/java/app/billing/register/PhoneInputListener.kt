package app.billing.register

import app.address4.ValidationListener
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import co.valmetro.weply.screen.common.search.address.japan.SearchAddressActivity

/**
 * The billing form's Japan address form: a change checks the form again, a dropped character
 * shows its message, and the zip code opens the Japan ZIP search (request 10002).
 */
class PhoneInputListener(val view: RegisterBillingAddressView) : ValidationListener {
    override fun onCleared() = view.setSubmitEnabled(view.canSubmit(view.countryCode))

    override fun onEnabledChanged(enabled: Boolean) = RegisterBillingAddressView.setInvalidCharacterError(view, enabled)

    override fun onMessage(message: String) {
        val presenter = view.presenter as RegisterBillingAddressPresenter
        if (presenter.isLocked()) return
        presenter.startActivityForResult(SearchAddressActivity.createIntent(presenter.activity.hostContext, message), 10002)
    }
}
