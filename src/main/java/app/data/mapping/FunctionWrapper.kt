package app.data.mapping

import io.reactivex.functions.Function

/** A mapping function as an Rx function; [kind] names the step. */
class FunctionWrapper(val kind: Int, val function: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
