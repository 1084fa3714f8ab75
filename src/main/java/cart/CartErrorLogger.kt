package cart

import app.cart.actions.CheckoutErrorHandler

/** Failures that only get logged, such as the quantity update sent when the cart tab is left. */
object CartErrorLogger {
    @JvmField
    val DEFAULT = CheckoutErrorHandler.LOG_ERROR_ONE
}
