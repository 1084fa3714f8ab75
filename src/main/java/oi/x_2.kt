package oi

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action

<<<<<<< HEAD
/**
 * A Single operator merged under one name: kind 4 runs [action] once the source has succeeded or
 * failed, or the subscription was disposed (doFinally). The other kinds are not used.
 */
class x_2<T>(val kind: Int, val source: SingleSource<T>, val action: Action) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        wrap(source).doFinally(action).subscribe(observer)
=======
/** A Single operator that takes an action: kind 4 runs [action] once the Single ends either way (doFinally). */
class x_2(val kind: Int, val source: SingleSource<*>, val action: Action) : Single<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        when (kind) {
            4 -> wrap(source as SingleSource<Any?>).doFinally(action).subscribe(observer)
            else -> throw IllegalArgumentException("x_2 kind $kind")
        }
>>>>>>> cart
    }
}
