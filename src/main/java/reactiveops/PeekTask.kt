package reactiveops

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer

/**
 * A Single that hands its value to [onSuccess] before passing it on (a list page is stored before
 * the subscriber shows it). The last argument is the kind of the merged class and is always 0.
 */
class PeekTask(
    private val source: SingleSource<*>,
    private val onSuccess: Consumer<in Any?>,
    private val kind: Int
) : Single<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        Single.wrap(source as SingleSource<Any?>).doOnSuccess(onSuccess).subscribe(observer)
    }
}
