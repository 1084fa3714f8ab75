/*
 * Adapts one single-argument function to the Action, Attachable and Task success-listener
 * interfaces; apply returns its result, while accept and onSuccess drop it.
 */
package app.shop.list

import com.google.android.gms.tasks.OnSuccessListener
import functions.Action
import functions.Attachable

class CallbackWrapper(val type: Int, val callback: Function1<Any?, Any?>) : Action, Attachable, OnSuccessListener<Any?> {

    override fun apply(source: Any): Any? = callback(source)

    override fun accept(value: Any?) {
        callback(value)
    }

    override fun onSuccess(value: Any?) {
        callback(value)
    }
}
