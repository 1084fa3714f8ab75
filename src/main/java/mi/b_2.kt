package mi

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import observers.CallbackObserver

/**
 * The same subscriber under its shortened name, which a Java caller constructs directly.
 */
class b_2(kind: Int, onSuccess: Consumer<in Nothing>, onError: Consumer<in Throwable>) : CallbackObserver(kind, onSuccess, onError) {
    /** Kind 1: the result goes through [mapper], and [downstream] gets the result of the Single it returns (flatMap). */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, downstream: SingleObserver<Any?>, mapper: Function<Any, Any?>) : this(kind,
        Consumer<Any?> { (mapper.apply(it!!) as SingleSource<Any?>).subscribe(downstream) }, Consumer<Throwable> { downstream.onError(it) })
}
