package oi

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action

/**
 * A Single operator merged under one name: kind 4 runs [action] once the source has succeeded or
 * failed, or the subscription was disposed (doFinally). The other kinds are not used.
 */
class x_2<T>(val kind: Int, val source: SingleSource<T>, val action: Action) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        wrap(source).doFinally(action).subscribe(observer)
    }
}
