package app.billing.register

import android.view.View
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView
import co.valmetro.weply.screen.shop.checkout.view.ShippingMemoView
import format.ViewUtils

/**
 * A field gaining focus hides its error: kind 0 the billing form's phone number, 1 the Japan form's
 * detail address, 2 the Korea form's detail address, 3 the shipping memo's request field.
 */
class FocusChangeListener(val view: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        when (kind) {
            0 -> (view as RegisterBillingAddressView).showPhoneDescription()
            1 -> (view as RegisterAddressJapanView).binding.descriptionView.visibility = View.GONE
            // The checkout's shipping memo: its request field is brought on screen.
            3 -> ViewUtils.scrollUp(view as ShippingMemoView)
            else -> (view as RegisterAddressKoreaView).binding.addressErrorText.visibility = View.GONE
        }
    }
}
