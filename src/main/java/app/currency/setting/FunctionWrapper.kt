package app.currency.setting

import functions.Action
import functions.Attachable
import io.reactivex.Observable

class FunctionWrapper(
    val kind: Int,
    val function: Function1<Any?, Any?>
) : Action, Attachable {
    // kind 1 maps to a list, every other kind to an observable
    override fun apply(value: Any): Any = if (kind == 1) function.invoke(value) as List<*> else function.invoke(value) as Observable<*>

    override fun accept(value: Any?): Unit {
        // The return value is discarded.
        function.invoke(value)
    }
}
