package tasks

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * A Single that runs the callable each time it is subscribed. The app's tasks return either a
 * value, which is emitted, or a Single of it (the preference reads and writes), which is
 * subscribed to. The kind argument is always 0.
 */
class DeferredSingle(private val callable: Callable<*>, private val kind: Int) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.defer {
            val result = callable.call()
            if (result is SingleSource<*>) result as SingleSource<Any> else Single.just(result as Any)
        }.subscribe(observer)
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
