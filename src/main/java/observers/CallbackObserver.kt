package observers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * A Single's subscriber made of two callbacks, kept as a Disposable by the presenters. The first
 * argument of the three-argument form is the kind of the merged class and is always 0.
 */
open class CallbackObserver private constructor(
    private val observer: ConsumerSingleObserver<Any?>
) : SingleObserver<Any?> by observer, Disposable by observer {

    @Suppress("UNCHECKED_CAST")
    constructor(onSuccess: Consumer<in Nothing>, onError: Consumer<in Throwable>) :
        this(ConsumerSingleObserver<Any?>(onSuccess as Consumer<in Any?>, onError))

    constructor(kind: Int, onSuccess: Consumer<in Nothing>, onError: Consumer<in Throwable>) : this(onSuccess, onError)
}
