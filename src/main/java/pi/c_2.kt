package pi

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * One class for two Maybe sources: kind 0 emits what the Callable [value] returns, or completes
 * empty on null (fromCallable); any other kind emits what the Single [value] gives (fromSingle).
 */
class c_2(val value: Any, val kind: Int) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        @Suppress("UNCHECKED_CAST")
        (if (kind == 0) fromCallable(value as Callable<Any>) else fromSingle(value as SingleSource<Any>)).subscribe(observer)
    }
}
