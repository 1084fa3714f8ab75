package ri

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * One class for two Single operators that take a scheduler: kind 0 delivers the result on
 * [scheduler] (observeOn), any other kind subscribes to [source] on it (subscribeOn).
 */
class m_2<T>(val source: SingleSource<T>, val scheduler: Scheduler, val kind: Int) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        val single = wrap(source)
        (if (kind == 0) single.observeOn(scheduler) else single.subscribeOn(scheduler)).subscribe(observer)
    }

    /** Single.subscribe(observer) under its obfuscated name. */
    fun g(observer: SingleObserver<in T>) = subscribe(observer)
}
