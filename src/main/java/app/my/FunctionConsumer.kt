package app.my

import io.reactivex.functions.Consumer

/** Hands a failure (or any value) to a function; kind tells the call sites apart. */
class FunctionConsumer(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
