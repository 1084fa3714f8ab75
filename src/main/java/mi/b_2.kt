package mi

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/** A disposable Single observer that hands the value or the error to its consumers. */
class b_2<T> private constructor(val kind: Int, inner: ConsumerSingleObserver<T>) :
    SingleObserver<T> by inner, Disposable by inner {

    constructor(kind: Int, onSuccess: Consumer<in T>, onError: Consumer<in Throwable>) :
        this(kind, ConsumerSingleObserver<T>(onSuccess, onError))
}
