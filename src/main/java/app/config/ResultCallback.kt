package app.config

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ResultCallback(val kind: Int, function: (Nothing) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val function = function as (Any?) -> Any?


    // The result is cast to the type the wrapped function produces for this kind.
    override fun apply(t: Any): Any? {
        return when (kind) {
            // Kinds 5 and 6 return the function's result uncast; every other kind must produce a
            // SingleSource.
            5, 6 -> function(t)
            13, 14, 16, 17 -> function(t) as SingleSource<*>
            else -> function(t) as SingleSource<*>
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
