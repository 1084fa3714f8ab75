package app.raffle

import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ActionCallback(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {

    // The result is cast to the type the wrapped function produces for this kind.
    override fun apply(t: Any): Any? {
        // Kind 1 must yield Unit, 15 a List, 22 a MaybeSource, every other kind a SingleSource; otherwise the cast
        // throws.
        return when (kind) {
            1 -> function(t) as Unit
            10, 11, 12 -> function(t) as SingleSource<*>
            15 -> function(t) as List<*>
            22 -> function(t) as MaybeSource<*>
            else -> function(t) as SingleSource<*>
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
