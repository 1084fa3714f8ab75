package paypal

import logging.Logger

/** The checkout's PayPal start timer failed: logged, nothing else. */
object PayPalErrorLogger : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Logger.DEFAULT.log(error.toString())
        return Unit
    }
}
