/*
 * Builds the cart screen's pair for BaseFragment2: a CartFragmentPresenter bound to this fragment
 * with a new CartViewModel, and a CartFragmentView bound to this fragment.
 */
package app.cart.actions

import app.base.BaseFragment2
import app.base.ScreenPresenter
import app.support.ScreenView
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartFragment : BaseFragment2<CartPresenterContract, CartFragmentView>() {
    override fun createPresenter(): ScreenPresenter {
        return CartFragmentPresenter(this, CartViewModel())
    }

    override fun createView(): ScreenView {
        return CartFragmentView(this)
    }
}
