package app.adapters

import io.reactivex.functions.BiFunction

/**
 * Hands the two values a zip of two sources gives to a Kotlin function of two arguments and emits
 * what it returns; kind tells the merged call sites apart and does not change the call.
 */
class FunctionAdapter(val function: Any, val kind: Int) : BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any = (function as (Any?, Any?) -> Any).invoke(t1, t2)
}
