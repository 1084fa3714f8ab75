/*
 * Reacts to Korean address form events. It rechecks form validity on reset, passes the loading
 * flag to the invalid-character message, and opens the Korean address search.
 */
package shipping.register

import android.content.Context
import android.content.Intent
import app.address4.ErrorListener
import co.valmetro.weply.screen.common.search.address.korea.SearchAddressActivity
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter

class KoreaAddressSearchListener(val view: RegisterShippingView) : ErrorListener {

    override fun onReset() {
        view.nextButtonEnabled = view.isFormValid(view.countryCode)
    }

    override fun onLoadingChanged(loading: Boolean) {
        view.showInvalidCharacterMessage(loading)
    }

    override fun onError(address: String) {
        with(view.presenter as RegisterShippingPresenter) {
            // No search starts while the presenter is locked.
            if (isLocked) return

            val context: Context = activity.hostContext
            // The address is sent as the "address" extra. Request code 10000 marks the result as
            // coming from the Korean search.
            val intent = Intent(context, SearchAddressActivity::class.java).putExtra("address", address)
            startActivityForResult(intent, 10000)
        }
    }
}
