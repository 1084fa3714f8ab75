package paypal

import io.reactivex.functions.Consumer
import logging.Logger

/** The PayPal screen's timer failed: logged, nothing else. */
class PayPalErrorHandler private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.DEFAULT.log(error.toString())
    }

    companion object {
        @JvmField val INSTANCE = PayPalErrorHandler()
    }
}
