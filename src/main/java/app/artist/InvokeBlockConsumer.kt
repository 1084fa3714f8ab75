/*
 * Rx success consumer that ignores the emitted value and runs block.
 */
package app.artist

class InvokeBlockConsumer(val block: () -> Unit, val mode: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(value: Any?) {
        block()
    }
}
