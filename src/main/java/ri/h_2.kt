package ri

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * One class for two Single operators that take a function: kind 1 maps the value (map), any
 * other kind switches to the Single the function returns (flatMap).
 */
class h_2<T, R>(val source: SingleSource<T>, val mapper: Function<in T, out R>, val kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val single = wrap(source)
        if (kind == 1) {
            single.map<Any?> { mapper.apply(it) }.subscribe(observer)
        } else {
            @Suppress("UNCHECKED_CAST")
            single.flatMap { mapper.apply(it) as SingleSource<Any?> }.subscribe(observer)
        }
    }
}
