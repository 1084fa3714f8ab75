/*
 * Clears inline errors in the US address form when a field gains focus, with the field chosen by
 * index; losing focus changes nothing.
 */
package app.address4

import android.view.View
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView

class USAddressFocusListener(val view: RegisterAddressUSView, val index: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(index) {
            0 -> {
                if(hasFocus) {
                    view.binding.addressErrorText.visibility = View.GONE
                }
            }
            1 -> {
                if(hasFocus) {
                    // For index 1 the description text under the second line is shown as well;
                    // index 2 and any other index only reference the view's class and change no
                    // visibility.
                    view.binding.address2ErrorText.visibility = View.GONE
                    view.binding.addressDescriptionTextView.visibility = View.VISIBLE
                }
            }
            2 -> {
                if(hasFocus) {
                    view::class.java
                }
            }
            else -> {
                if(hasFocus) {
                    view::class.java
                }
            }

        }
    }
}
