package app.notificationdetail

import io.reactivex.functions.Consumer
import logging.Logger2

/** Takes a failed sign-out after a failed refresh: it is logged, and the screen stays as it is. */
class LogoutErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.logError(t)
    }

    companion object {
        @JvmField val instance = LogoutErrorConsumer()
    }
}
