package tasks

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Maps the value of [source] with [mapper] (Single.map). */
class n_2(val source: SingleSource<*>, val mapper: Function<Any?, Any?>) : Single<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        wrap(source as SingleSource<Any?>).map(mapper).subscribe(observer)
    }
}
