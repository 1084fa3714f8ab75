/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Function. accept forwards the
 * value and drops the result, which is how OrderDetailLoader is wrapped for errors. apply returns
 * the result cast according to caseIndex and throws ClassCastException on a mismatch.
 */
package app.returndetail.internal

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SwitchedFunctionAdapter(
    val caseIndex: Int,
    val function: Function1<*, Any?>
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(obj: Any?) {
        (function as (Any?) -> Any?).invoke(obj)
    }

    /**
     * Case 20 casts the result to SingleSource; every other case expects a List.
     */
    override fun apply(obj: Any): Any {
        return when (caseIndex) {
            20 -> (function as (Any?) -> Any?).invoke(obj) as SingleSource<*>
            else -> (function as (Any?) -> Any?).invoke(obj) as List<*>
        }
    }
}
