package ordering

import logging.Logger2

/** An error callback that only logs: the failure changes nothing on screen. */
class SilentErrorHandler : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        Logger2.log(p1)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SilentErrorHandler()
    }
}
