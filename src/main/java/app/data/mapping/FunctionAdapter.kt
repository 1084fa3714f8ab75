package app.data.mapping

import io.reactivex.functions.Function

/** One mapping step of a call's Single: the response given to [function] (a ResponseMapper); [kind] names the step. */
class FunctionAdapter(val kind: Int, val function: (Any) -> Any?) : Function<Any, Any?> {
    override fun apply(value: Any): Any? = function(value)
}
