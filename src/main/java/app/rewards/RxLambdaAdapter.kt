package app.rewards

import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the Rx function and consumer interfaces.
 *
 * [dispatchId] selects the type the function's result is cast to.
 */
class RxLambdaAdapter(
    val dispatchId: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun apply(arg: Any): Any? = when (dispatchId) {
        // Dispatch ids 3 and 24 cast the result to SingleSource and all other ids cast it to MaybeSource. A
        // mismatched result throws ClassCastException.
        3, 24 -> function(arg) as SingleSource<*>
        else -> function(arg) as MaybeSource<*>
    }

    override fun accept(arg: Any?) {
        function(arg)
    }
}
