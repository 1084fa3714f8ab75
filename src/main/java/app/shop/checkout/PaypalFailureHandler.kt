/*
 * On a PayPal checkout failure, builds an IllegalArgumentException naming the order id, amount and
 * currency and passes it to fe.c_2.a().c. The original error then goes to the presenter's
 * handleError.
 */
package app.shop.checkout

import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

internal class PaypalFailureHandler(private val orderId: String,
                                    private val amount: Long,
                                    private val currency: String,
                                    private val presenter: ShopCheckoutPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        fe.c_2.a().c(IllegalArgumentException("Failed checkout paypal $orderId, $amount, $currency"))
        presenter.handleError(e)
    }
}
