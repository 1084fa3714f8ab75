/*
 * Adapts one lambda to both Action and Attachable: apply casts the lambda's result to Observable,
 * while accept discards it.
 */
package app.shop

import app.rx.Action
import app.rx.Attachable
import app.rx.Observable

// kind 값과 관계없이 같은 동작을 한다
class ShopCallbackWrapper(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : Action, Attachable {
    override fun apply(value: Any): Any {
        return callback(value) as Observable<Any>
    }

    override fun accept(value: Any?) {
        callback(value)
    }
}
