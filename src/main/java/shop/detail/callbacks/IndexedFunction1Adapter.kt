package shop.detail.callbacks

import app.rx.Action
import app.rx.Attachable
import app.rx.Observable

/**
 * Adapts a Kotlin function to [Action] and [Attachable]; [kind] selects how the
 * result of [Action.apply] is cast.
 */
class IndexedFunction1Adapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : Action, Attachable {

    /**
     * Kinds 16, 26 and 27 cast the callback result to Observable and every other kind casts it to
     * Unit, so a mismatched result fails the cast.
     */
    override fun apply(arg: Any): Any = when (kind) {
        16, 26, 27 -> callback(arg) as Observable<*>
        else -> callback(arg) as Unit
    }

    override fun accept(value: Any?) {
        callback(value)
    }
}
