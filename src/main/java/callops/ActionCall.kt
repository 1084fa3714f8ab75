package callops

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action

/**
 * A Single with an action attached, the kind picking when it runs: kind 4 runs [action] once the
 * source has succeeded, failed or been disposed (doFinally). Other kinds are not written and throw.
 */
class ActionCall(val kind: Int, val source: SingleSource<*>, val action: Action) : Single<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single = Single.wrap(source as SingleSource<Any?>)
        when (kind) {
            4 -> single.doFinally(action).subscribe(observer)
            else -> throw IllegalStateException("No action call of kind $kind")
        }
    }
}
