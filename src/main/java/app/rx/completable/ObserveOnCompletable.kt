package app.rx.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler

/**
 * Moves a Completable onto a scheduler. Kind 0 delivers its end on the scheduler; kind 1
 * subscribes to the source on it.
 */
class ObserveOnCompletable(
    private val source: CompletableSource,
    private val scheduler: Scheduler,
    private val kind: Int
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        val completable = Completable.wrap(source)
        when (kind) {
            0 -> completable.observeOn(scheduler).subscribe(observer)
            else -> completable.subscribeOn(scheduler).subscribe(observer)
        }
    }
}
