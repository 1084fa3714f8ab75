package app.belrito

import logging.Logger2

/** The deep-link screen's error end: a failed wait before it closes is only logged. */
object ActivityConverter {
    @JvmField
    val errorHandler: Function1<Any?, Any?> = { e -> Logger2.logError(e) }
}
