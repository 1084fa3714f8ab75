package app.checkout

import android.text.Editable
import android.text.TextWatcher
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView

/**
 * The phone verification's fields: kinds 0 (calling code) and 1 (number) decide whether a code may
 * be requested; kind 2 (the code) whether it may be confirmed.
 */
class TextChangeListener(val view: VerifyPhoneNumberView, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = view.binding
        when (kind) {
            0, 1 -> {
                view.verified = !binding.countryCallingCodeTextView.text.isNullOrBlank() &&
                    !binding.phoneNumberEditText.text.isNullOrBlank()
                view.updateRequestButtonEnabled(view.status)
            }
            else -> binding.enterVerificationButton.isEnabled = !s.isNullOrBlank()
        }
    }
}
