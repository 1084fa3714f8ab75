package app.billing.register

import android.content.Intent
import app.address4.ErrorListener
import app.artist.shop.NameListener
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import co.valmetro.weply.screen.common.search.address.korea.SearchAddressActivity

/**
 * The billing form's name fields and its Korea address form: a name or address change checks the
 * form again, a dropped character shows its message, and the address field opens the Korea
 * address search (request 10000).
 */
class NameInputListener(val view: RegisterBillingAddressView) : NameListener, ErrorListener {
    override fun onNameValidChanged(valid: Boolean) {
        view.nameValid = valid
        view.setSubmitEnabled(view.canSubmit(view.countryCode))
    }

    override fun onCountryClick() = (view.presenter as RegisterBillingAddressPresenter).openCountrySelection()

    override fun onReset() = view.setSubmitEnabled(view.canSubmit(view.countryCode))

    override fun onLoadingChanged(loading: Boolean) = RegisterBillingAddressView.setInvalidCharacterError(view, loading)

    override fun onError(errorMessage: String) {
        val presenter = view.presenter as RegisterBillingAddressPresenter
        if (presenter.isLocked()) return
        val intent = Intent(presenter.activity.hostContext, SearchAddressActivity::class.java).putExtra("address", errorMessage)
        presenter.startActivityForResult(intent, 10000)
    }
}
