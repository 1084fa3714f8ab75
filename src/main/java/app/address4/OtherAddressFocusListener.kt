/*
 * Hides the inline error for one address field when that field gains focus, and losing focus
 * changes nothing. The index picks the field: 0 is the address, 1 the second address line, 2 the
 * city, and any other value the state error.
 */
package app.address4

import android.view.View
import co.valmetro.weply.screen.common.view.address.RegisterAddressOtherView

class OtherAddressFocusListener(val view: RegisterAddressOtherView, val index: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(index) {
            0 -> {
                if(hasFocus) {
                    view.binding.addressErrorText.visibility = View.GONE
                }
            }
            1 -> {
                if(hasFocus) {
                    // Index 1 also brings back the description text under the second line.
                    view.binding.address2ErrorText.visibility = View.GONE
                    view.binding.addressDescriptionTextView.visibility = View.VISIBLE
                }
            }
            2 -> {
                if(hasFocus) {
                    view.binding.cityErrorText.visibility= View.GONE
                }
            }
            else -> {
                if(hasFocus) {
                    view.binding.stateErrorText.visibility = View.GONE
                }
            }

        }
    }
}
