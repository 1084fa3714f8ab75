package ri

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** A Single's value switched to the Maybe that [mapper] returns for it (flatMapMaybe). */
class j_2(val source: SingleSource<*>, val mapper: Function<*, *>) : Maybe<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: MaybeObserver<in Any?>) {
        val function = mapper as Function<Any?, Any?>
        Single.wrap(source as SingleSource<Any?>).flatMapMaybe { function.apply(it) as MaybeSource<Any?> }.subscribe(observer)
    }
}
