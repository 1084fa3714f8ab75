/*
 * Finishes a PayPal checkout by passing the returned CheckoutResult to the presenter's
 * handleCheckoutResult. It always tags the result with PaymentMethod.PAYPAL, whatever method is
 * selected on screen.
 */
package app.shop.checkout

import co.valmetro.weply.entity.CheckoutResult
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

internal class PaypalResultHandler(private val presenter: ShopCheckoutPresenter) : (CheckoutResult) -> Unit {

    override fun invoke(result: CheckoutResult) {
        val paymentMethod = PaymentMethod.PAYPAL
        presenter.handleCheckoutResult(result, paymentMethod)
    }
}
