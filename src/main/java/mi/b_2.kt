package mi

import io.reactivex.functions.Consumer
import observers.CallbackObserver

/**
 * The same subscriber under its shortened name, which a Java caller constructs directly.
 */
class b_2(kind: Int, onSuccess: Consumer<in Nothing>, onError: Consumer<in Throwable>) : CallbackObserver(kind, onSuccess, onError)
