package app.checkout

import android.view.View
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView

/**
 * The phone verification's controls: kind 0 changes the number (the form starts over), kind 2
 * toggles the agreement the code request needs.
 */
class VerifyPhoneNumberClickListener(val view: VerifyPhoneNumberView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> view.reset()
            2 -> {
                v.isSelected = !v.isSelected
                view.updateRequestButtonEnabled(view.status)
            }
        }
    }
}
