package pi

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * One class for two Maybe sources: kind 0 subscribes to the Maybe that the Callable [value] returns
 * (defer); any other kind emits what the Single [value] gives (fromSingle).
 */
class c_2(val value: Any, val kind: Int) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        @Suppress("UNCHECKED_CAST")
        (if (kind == 0) defer(value as Callable<MaybeSource<Any>>) else fromSingle(value as SingleSource<Any>)).subscribe(observer)
    }
}
