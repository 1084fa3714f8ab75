package app.raffle

import io.reactivex.MaybeSource as h_2
import io.reactivex.SingleSource as t_2
import io.reactivex.functions.Consumer as c_2
import io.reactivex.functions.Function as f_2

class ActionCallback(val kind: Int, val function: (Any?) -> Any?) : c_2<Any?>, f_2<Any?, Any?> {

    // The result is cast to the type the wrapped function produces for this kind.
    override fun apply(t: Any): Any? {
        // Kind 1 must yield Unit, 15 a List, 22 an h_2, every other kind a t_2; otherwise the cast
        // throws.
        return when (kind) {
            1 -> function(t) as Unit
            10, 11, 12 -> function(t) as t_2<*>
            15 -> function(t) as List<*>
            22 -> function(t) as h_2<*>
            else -> function(t) as t_2<*>
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }
}
