package app.rewards

import io.reactivex.MaybeSource as h_2
import io.reactivex.SingleSource as t_2
import io.reactivex.functions.Consumer as c_2
import io.reactivex.functions.Function as f_2

/**
 * Adapts a Kotlin function to the Rx function and consumer interfaces.
 *
 * [dispatchId] selects the type the function's result is cast to.
 */
class RxLambdaAdapter(
    val dispatchId: Int,
    val function: Function1<Any?, Any?>
) : c_2<Any?>, f_2<Any?, Any?> {

    override fun apply(arg: Any): Any? = when (dispatchId) {
        // Dispatch ids 3 and 24 cast the result to t_2 and all other ids cast it to h_2. A
        // mismatched result throws ClassCastException.
        3, 24 -> function(arg) as t_2<*>
        else -> function(arg) as h_2<*>
    }

    override fun accept(arg: Any?) {
        function(arg)
    }
}
