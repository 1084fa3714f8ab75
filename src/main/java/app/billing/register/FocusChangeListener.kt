package app.billing.register

import android.view.View
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView

/**
 * A field gaining focus hides its error: kind 0 the billing form's phone number, 1 the Japan form's
 * detail address, 2 the Korea form's detail address.
 */
class FocusChangeListener(val view: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        when (kind) {
            0 -> (view as RegisterBillingAddressView).showPhoneDescription()
            1 -> (view as RegisterAddressJapanView).binding.descriptionView.visibility = View.GONE
            else -> (view as RegisterAddressKoreaView).binding.addressErrorText.visibility = View.GONE
        }
    }
}
