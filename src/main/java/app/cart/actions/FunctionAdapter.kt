package app.cart.actions

import functions.Action
import functions.Attachable

// Adapts a Kotlin function to both the mapping and the consuming callback interface.
class FunctionAdapter(val type: Int, val function: Function1<Any?, Any?>) : Action, Attachable {

    override fun apply(item: Any): Any? {
        return function(item)
    }

    /**
     * The function's result is discarded, so only its side effect matters here.
     */
    override fun accept(item: Any?) {
        function(item)
    }
}
