/*
 * Releases the cart presenter's lock when a dialog is cancelled; both branches of the index switch
 * call releaseLock, so every index behaves the same.
 */
package app.cart.actions

import android.content.DialogInterface
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartCancelListener(val feedback: CartFragmentPresenter, val index: Int) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (index) {
            0, 1 -> {
                feedback.releaseLock()
            }

            else -> {
                feedback.releaseLock()
            }
        }
    }
}
