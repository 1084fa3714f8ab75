package app.my

import android.util.Log

/**
 * What the My tab does when dropping a refused session fails in turn: it notes the failure and
 * goes on (PRIMARY for the customer-care sign-in, SECONDARY for the welcome sign-in).
 */
enum class SessionErrorHandler : (Any?) -> Any? {
    PRIMARY,
    SECONDARY;

    override fun invoke(error: Any?): Any? {
        Log.w("MyTab", "Could not drop the session ($name)", error as? Throwable)
        return Unit
    }
}
