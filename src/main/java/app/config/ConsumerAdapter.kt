package app.config

import io.reactivex.functions.Consumer

/**
 * Hands a result or a failure to a function of one argument; kind tells the merged call sites
 * apart and does not change the call.
 */
class ConsumerAdapter(val kind: Int, val function: Any) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
