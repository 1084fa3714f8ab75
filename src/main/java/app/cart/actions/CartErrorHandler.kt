/*
 * Forwards each received Throwable to BaseExceptionFragmentPresenter.handleError, together with
 * the cart presenter.
 */
package app.cart.actions

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.screen.cart.CartFragmentPresenter

class CartErrorHandler(
    val presenter: CartFragmentPresenter,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        BaseExceptionFragmentPresenter.handleError(presenter, throwable)
    }
}
