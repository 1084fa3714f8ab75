package analytics2

import logging.Logger2

/**
 * What ServerLogTracker does with the answer to a sent log: nothing but a line in the app's log,
 * so that a failed send never reaches the screen that tracked the event.
 */
object LogResultHandlers {
    @JvmField
    val SUCCESS: (Any?) -> Unit = { Logger2.log("sendLog", it) }

    @JvmField
    val ERROR: (Throwable) -> Unit = { Logger2.logError("sendLog", it) }
}
