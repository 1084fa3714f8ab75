package app.filter

import android.content.Context
import app.inputfilter.InputErrorListener
import co.valmetro.weply.R
import shipping.register.RegisterShippingView

/**
 * The phone number field's filter dropped a character (kind 0, the shipping address form): the form
 * asks for the number without spaces.
 */
class PhoneNumberFilterListener(val kind: Int, val view: RegisterShippingView, val context: Context) : InputErrorListener {
    override fun onInputError() {
        view.showToast(0, context.getString(R.string.t_please_enter_phone_number_without_any_spaces))
    }
}
