package app.config

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A callback of the app (a Kotlin function, usually a merged lambda class) handed to RxJava as a
 * Consumer or a Function. [kind] numbers the call site and changes nothing.
 */
class ConsumerAdapter(val kind: Int, block: (Nothing) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val block = block as (Any?) -> Any?

    override fun accept(value: Any?) {
        block(value)
    }

    override fun apply(value: Any): Any = block(value) ?: throw NullPointerException("The callback gave null")
}
