package ri

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * One class for two Single sources made from a Callable: kind 0 calls it on subscription and
 * subscribes to the Single it returns (defer), any other kind emits its value (fromCallable).
 */
class b_2(val callable: Callable<*>, val kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        @Suppress("UNCHECKED_CAST")
        val single: Single<Any?> = if (kind == 0) defer { callable.call() as SingleSource<Any?> } else fromCallable(callable as Callable<Any?>)
        single.subscribe(observer)
    }
}
