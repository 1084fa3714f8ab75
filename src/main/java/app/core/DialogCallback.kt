/*
 * Closes the payment activity when a dialog's positive button is clicked; both action values lead
 * to finish.
 */
package app.core

import app.dialog.DialogClickListener2
import app.dialog.DialogWrapper

class DialogCallback(val activity: PaymentActivity, val action: Int) : DialogClickListener2 {
    override fun onClick(dialog: DialogWrapper) {
        when (action) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
