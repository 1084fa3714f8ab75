/*
 * Handles a checkout result for which no payment method applies: it releases the presenter's lock,
 * then reports the result as PaymentMethod.NONE.
 */
package app.shop.checkout

import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class NoneCheckoutResultCallback(
    val presenter: ShopCheckoutPresenter,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<CheckoutResult, Unit> {
    override fun invoke(it: CheckoutResult) {
      presenter.releaseLock()
      presenter.handleCheckoutResult(it, PaymentMethod.NONE)
    }
}
