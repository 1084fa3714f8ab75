package streams

import io.reactivex.Single
import io.reactivex.SingleObserver
import reactive.EventStream

/** The items of a stream collected into one list, given once the stream completes. */
class ToListSingle(val source: EventStream) : Single<List<Any>>() {
    override fun subscribeActual(observer: SingleObserver<in List<Any>>) {
        source.flowable.toList().subscribe(observer)
    }
}
