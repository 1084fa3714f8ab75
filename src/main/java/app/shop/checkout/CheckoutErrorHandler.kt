/*
 * Adapts the presenter's exception handling to a plain (Throwable) -> Unit callback.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class CheckoutErrorHandler(private val presenter: ShopCheckoutPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.handleException(e)
    }
}
