package app.config

import io.reactivex.SingleSource as t_2
import io.reactivex.functions.Consumer as c_2
import io.reactivex.functions.Function as f_2

class ResultCallback(val kind: Int, function: (Nothing) -> Any?) : c_2<Any?>, f_2<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val function = function as (Any?) -> Any?


    // The result is cast to the type the wrapped function produces for this kind.
    override fun apply(t: Any): Any? {
        return when (kind) {
            // Kinds 5 and 6 return the function's result uncast; every other kind must produce a
            // t_2.
            5, 6 -> function(t)
            13, 14, 16, 17 -> function(t) as t_2<*>
            else -> function(t) as t_2<*>
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
