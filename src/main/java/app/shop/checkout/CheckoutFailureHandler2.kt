/*
 * One-argument function that hands a failure to the checkout presenter's handleError unchanged.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class CheckoutFailureHandler2(
    val presenter: ShopCheckoutPresenter,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
      presenter.handleError(it)
    }
}
