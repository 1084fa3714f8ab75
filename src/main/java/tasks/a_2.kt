package tasks

import app.reactive.EmitterSubscriber
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver

/** A Single whose one result [subscriber] reports to its emitter (Single.create); i picks the thread it runs on. */
class a_2(val subscriber: EmitterSubscriber, val kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        Single.create<Any?> { subscriber.subscribe(ni.c_2(it)) }.subscribe(observer)
    }

    fun i(scheduler: Scheduler): Single<Any?> = subscribeOn(scheduler)
}
