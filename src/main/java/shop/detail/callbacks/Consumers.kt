package shop.detail.callbacks

import log.Logger

/** The recently-viewed store's result handlers (SaleDetailRenderer): the stored flag is not used, a failure is logged. */
object Consumers {
    val ON_SUCCESS: (Any?) -> Any? = { }
    val ON_ERROR: (Any?) -> Any? = { Logger.logException() }
}
