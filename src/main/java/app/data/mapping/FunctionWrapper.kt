package app.data.mapping

import io.reactivex.functions.Function

/** A response mapper as the mapper of a Single's map step; kind tells the call sites apart. */
class FunctionWrapper(val kind: Int, function: Function1<*, Any?>) : Function<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val transform = function as Function1<Any?, Any?>

    override fun apply(value: Any): Any? = transform(value)
}
