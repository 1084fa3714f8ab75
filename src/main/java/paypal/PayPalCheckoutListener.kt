package paypal

import app.shop.checkout.PayPalPaymentErrorListener
import com.braintreepayments.api.PayPalListener

/** A PayPal flow started from the checkout that fails or that the buyer cancels: the checkout's error listener says so, and the payment ends. */
class PayPalCheckoutListener(val listener: PayPalPaymentErrorListener, val manager: PayPalPaymentManager) : PayPalListener {
    override fun onPayPalFailure(error: Exception) {
        listener.onFailure(error)
        manager.clear()
    }
}
