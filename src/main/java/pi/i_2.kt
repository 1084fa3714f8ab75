package pi

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.functions.Action

/**
 * One class for the Maybe operators that take a scheduler or an action: kind 0 delivers on the
 * scheduler [scheduler] (observeOn), kind 1 subscribes to [source] on it (subscribeOn), kind 2 runs
 * the action [scheduler] once the Maybe ends either way (doFinally).
 */
class i_2<T>(val source: MaybeSource<T>, val scheduler: Any, val kind: Int) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) {
        val maybe = wrap(source)
        when (kind) {
            0 -> maybe.observeOn(scheduler as Scheduler)
            1 -> maybe.subscribeOn(scheduler as Scheduler)
            else -> maybe.doFinally(scheduler as Action)
        }.subscribe(observer)
    }
}
