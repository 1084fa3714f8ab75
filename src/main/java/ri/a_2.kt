package ri

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/** A Single of what [callable] returns (Single.fromCallable); i picks the thread it runs on. */
class a_2(val callable: Callable<*>, val kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        Single.fromCallable<Any?> { callable.call() }.subscribe(observer)
    }

    fun i(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)
}
