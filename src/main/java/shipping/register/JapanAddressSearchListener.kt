/*
 * Reacts to Japanese address form events. It rechecks form validity for the next button, toggles
 * the invalid-character message, and opens the Japanese address search with the zip code.
 */
package shipping.register

import co.valmetro.weply.screen.common.search.address.japan.SearchAddressActivity
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import app.address4.ValidationListener

class JapanAddressSearchListener(val view: RegisterShippingView) : ValidationListener {

    override fun onCleared() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        view.showInvalidCharacterMessage(enabled)
    }

    override fun onMessage(zipCode: String) {
        with(view.presenter as RegisterShippingPresenter) {
            // No search starts while the presenter is locked.
            if (isLocked) return

            val intent = SearchAddressActivity.createIntent(activity.hostContext, zipCode)
            // Request code 10002 marks this result as coming from the Japanese search.
            startActivityForResult(intent, 10002)
        }
    }
}
