package app.artist

class InvokeBlockConsumer(val block: () -> Unit, val mode: Int) : ii.c_2<Any?> {

    /**
     * Runs block for any emitted value, including null; the value itself is ignored.
     */
    override fun e(value: Any?) {
        block()
    }
}
