/*
 * Wraps presenter.handleException as a (Throwable) -> Unit callback, so any error passed in goes
 * to the presenter.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class CheckoutExceptionHandler(private val presenter: ShopCheckoutPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.handleException(e)
    }
}
