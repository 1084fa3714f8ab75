/*
 * Passes any Throwable it is invoked with to the presenter's handleException, so it can serve as a
 * one-argument error callback.
 */
package app.shop.checkout

import app.support.LambdaBase
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class ShopCheckoutErrorHandler(val presenter: ShopCheckoutPresenter) : LambdaBase(1),
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        presenter.handleException(throwable)
    }
}
