package app.autoscroll

import android.os.Handler
import android.os.Looper

/**
 * Turns a view's automatic scrolling off after a while without touch: while [isEnabled] and
 * [isStarted], [timeoutTask] runs on [handler] after the time the caller posts it with.
 */
class AutoScrollController(val timeoutTask: Runnable) {
    val handler = Handler(Looper.getMainLooper())
    var isEnabled = false
    var isStarted = false
}
