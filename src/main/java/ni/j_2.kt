package ni

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/**
 * One class for two Completable operators that take a scheduler: kind 0 completes on
 * [scheduler] (observeOn), any other kind subscribes to [source] on it (subscribeOn).
 */
class j_2(val source: CompletableSource, val scheduler: Scheduler, val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        val completable = wrap(source)
        (if (kind == 0) completable.observeOn(scheduler) else completable.subscribeOn(scheduler)).subscribe(observer)
    }
}
