package paypal

import co.valmetro.weply.screen.shop.order.PayPalActivity
import com.braintreepayments.api.PayPalListener

/** A PayPal flow that fails or that the buyer cancels closes the PayPal screen unpaid (no result). */
class PayPalResultListener(val activity: PayPalActivity) : PayPalListener {
    override fun onPayPalFailure(error: Exception) = activity.finish()
}
