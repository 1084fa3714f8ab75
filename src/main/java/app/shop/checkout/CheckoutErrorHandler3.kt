/*
 * Error callback that forwards any Throwable unchanged to the presenter's handleError.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

internal class CheckoutErrorHandler3(private val presenter: ShopCheckoutPresenter) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        presenter.handleError(e)
    }
}
