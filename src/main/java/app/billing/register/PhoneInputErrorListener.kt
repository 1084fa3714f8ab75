package app.billing.register

import android.content.Context
import app.inputfilter.InputErrorListener
import co.valmetro.weply.R

/**
 * Raised when the phone field's digits filter rejects a character. It tells the user to enter the
 * number without spaces.
 */
class PhoneInputErrorListener(private val view: RegisterBillingAddressView, private val context: Context) :
    InputErrorListener {

    override fun onInputError() {
        view.showToast(0, context.getString(R.string.t_please_enter_phone_number_without_any_spaces))
    }
}
