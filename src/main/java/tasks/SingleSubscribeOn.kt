package tasks

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * Moves a Single onto a scheduler. Kind 0 delivers the source's result on the scheduler (so a
 * main-thread scheduler hands it to the screen); kind 1 subscribes to the source on it.
 */
class SingleSubscribeOn(
    private val source: SingleSource<*>,
    private val scheduler: Scheduler,
    private val kind: Int
) : Single<Any>() {

    constructor(source: SingleSource<*>, scheduler: Scheduler) : this(source, scheduler, 0)

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val single = Single.wrap(source as SingleSource<Any>)
        when (kind) {
            0 -> single.observeOn(scheduler).subscribe(observer)
            else -> single.subscribeOn(scheduler).subscribe(observer)
        }
    }
}
