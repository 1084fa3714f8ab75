/*
 * Wraps a one-argument function so that it can act as both a ValueConsumer and a ValueMapper.
 * apply passes its argument through FunctionInvoker along with fixed labels and casts the result
 * according to kind. Kinds 5 and 18 cast to Iterable, kinds 7 and 20 to List, and 6, 8, 19 and any
 * other value to TaskSource. A result of a different type throws ClassCastException at the cast.
 * accept ignores kind, calls the function directly and discards its result.
 */
package app.order.detail

import callbacks.ValueConsumer
import callbacks.ValueMapper
import lambdas.FunctionInvoker
import tasks.TaskSource

class CallbackAdapter(val kind: Int, val function: Function1<*, Any?>) :
        ValueConsumer,
        ValueMapper {

    override fun apply(t: Any): Any {
        return when (kind) {
            5 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as Iterable<*>
            6 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as TaskSource
            7 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as List<*>
            8 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as TaskSource
            18 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as Iterable<*>
            19 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as TaskSource
            20 ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as List<*>
            else ->
                FunctionInvoker.invoke(function, "\$tmp0", t, "p0", t) as TaskSource
        }
    }

    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(t)
    }
}
