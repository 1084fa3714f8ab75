/*
 * Handles a cash checkout result by first releasing the presenter's lock, then passing the result
 * to the presenter tagged as a CASH payment.
 */
package app.shop.checkout

import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class CashCheckoutResultCallback(
    val presenter: ShopCheckoutPresenter,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<CheckoutResult, Unit> {
    override fun invoke(it: CheckoutResult) {
      presenter.releaseLock()
      presenter.handleCheckoutResult(it, PaymentMethod.CASH)
    }
}
