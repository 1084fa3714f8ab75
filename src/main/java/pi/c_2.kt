package pi

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import java.util.concurrent.Callable

/**
 * One class for two Maybe sources: kind 0 emits what the Callable [value] returns, or completes
 * empty on null (fromCallable); any other kind emits [value] itself (just).
 */
class c_2(val value: Any, val kind: Int) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        @Suppress("UNCHECKED_CAST")
        (if (kind == 0) fromCallable(value as Callable<Any>) else just(value)).subscribe(observer)
    }
}
