package reactive

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * A Flowable of untyped items, as the raffle survey chains its photo uploads: the items of an
 * array, each mapped to the items of an Iterable, then each mapped to a Publisher whose items
 * follow one another in order.
 */
class EventStream(val flowable: Flowable<Any>) {
    fun flatMapIterable(mapper: Function<in Any, out Any?>): EventStream =
        EventStream(flowable.flatMapIterable { mapper.apply(it) as Iterable<Any> })

    @Suppress("UNCHECKED_CAST")
    fun concatMap(mapper: Function<in Any, out Any?>): EventStream =
        EventStream(flowable.concatMap { mapper.apply(it) as Publisher<Any> })

    /** Each item mapped to a Single, whose results make the new stream (as the return's photo uploads run). */
    @Suppress("UNCHECKED_CAST")
    fun flatMapDeferred(mapper: Function<in Any, out Any?>): EventStream =
        EventStream(flowable.flatMapSingle { mapper.apply(it) as io.reactivex.SingleSource<Any> })

    companion object {
        @JvmStatic
        fun fromArray(vararg items: Any): EventStream = EventStream(Flowable.fromArray(*items))
    }
}
