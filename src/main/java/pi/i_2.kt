package pi

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Scheduler

/**
 * One class for two Maybe operators that take a scheduler: kind 0 delivers on [scheduler]
 * (observeOn), any other kind subscribes to [source] on it (subscribeOn).
 */
class i_2<T>(val source: MaybeSource<T>, val scheduler: Scheduler, val kind: Int) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) {
        val maybe = wrap(source)
        (if (kind == 0) maybe.observeOn(scheduler) else maybe.subscribeOn(scheduler)).subscribe(observer)
    }
}
