/*
 * Clears an error on the register screen when a field gains focus: type 0 hides the TIN error text
 * and any other type hides the phone-number error. Losing focus changes nothing.
 */
package shipping.register

import android.view.View
import app.databinding.RegisterAddressBinding3

class TinFocusListener(viewHolder: RegisterShippingView, type: Int) : View.OnFocusChangeListener {
    private val viewHolder: RegisterShippingView
    private val type: Int

    init {
        this.viewHolder = viewHolder
        this.type = type
    }

    override fun onFocusChange(p0: View?, p1: Boolean) {
        when (type) {
            0 -> {
                if (p1) {
                    val errorTextView = (viewHolder.getBinding() as RegisterAddressBinding3).tinErrorTextView
                    // 8 is View.GONE, so the hidden error text also gives up its layout space.
                    errorTextView.setVisibility(8)
                }
            }
            else -> {
                if (p1) {
                    viewHolder.hidePhoneNumberError()
                }
            }
        }
    }
}
