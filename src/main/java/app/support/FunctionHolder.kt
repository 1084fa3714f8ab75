package app.support

/** An adapter (an observer, a listener ...) that stands for the function it wraps. */
interface FunctionHolder {
    fun getFunctionDelegate(): FunctionBase
}
