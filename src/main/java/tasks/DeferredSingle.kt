package tasks

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * A Single that runs the callable each time it is subscribed and subscribes to the Single it
 * returns (defer): the project's callables (PrefReadTask, StorageTask ...) return their result
 * as a Single. The kind argument is always 0.
 */
class DeferredSingle(private val callable: Callable<*>, private val kind: Int) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.defer { callable.call() as SingleSource<Any> }.subscribe(observer)
    }

    fun runOn(scheduler: Scheduler): Single<Any> = subscribeOn(scheduler)

    companion object {
        /**
         * The scheduler that local reads and writes run on.
         */
        @JvmField
        val secondaryService: Scheduler = Schedulers.io()
    }
}
