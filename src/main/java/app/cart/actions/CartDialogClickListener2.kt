/*
 * Handles taps on the cart's network-error dialog: index 0 only dismisses the dialog, while any
 * other index dismisses it, marks the presenter initialized and refetches the cart with true.
 */
package app.cart.actions

import android.view.View
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartDialogClickListener2(val cartFragmentPresenter: CartFragmentPresenter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                cartFragmentPresenter.networkErrorDialog?.dismiss()
            }

            else -> {
                cartFragmentPresenter.networkErrorDialog?.dismiss()
                cartFragmentPresenter.initialized = true
                cartFragmentPresenter.fetchCart(true)
            }
        }
    }
}
