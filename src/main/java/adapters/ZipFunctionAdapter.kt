package adapters

import io.reactivex.functions.Function4

/**
 * Hands the four values a zip of four sources gives to a Kotlin function of four arguments
 * (kind 1, the only kind the callers use) and emits what it returns.
 */
class ZipFunctionAdapter(val function: Any, val kind: Int) : Function4<Any, Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
        (function as (Any?, Any?, Any?, Any?) -> Any).invoke(t1, t2, t3, t4)
}
