package lambdas

/**
 * Calls a function of one argument with a value, as a compiled lambda does after naming its
 * receiver and parameter (the names are for error messages and are not checked here).
 */
object FunctionInvoker {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invoke(function: Function1<*, *>, receiverName: String, receiver: Any?, parameterName: String, value: Any?): Any? =
        (function as (Any?) -> Any?).invoke(value)
}
