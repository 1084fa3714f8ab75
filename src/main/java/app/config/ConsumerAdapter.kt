package app.config

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a result or a failure to a function of one argument; kind tells the merged call sites
 * apart and does not change the call. The shop screens also hand it to RxJava as a mapping step.
 */
class ConsumerAdapter(val kind: Int, val function: Any) : Consumer<Any?>, Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any =
        (function as (Any?) -> Any?).invoke(value) ?: throw NullPointerException("The callback gave null")
}
