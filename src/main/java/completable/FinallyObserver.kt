package completable

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

/** Runs [onFinally] once the Completable ends either way, before [downstream] hears of it. */
class FinallyObserver(private val downstream: CompletableObserver, private val onFinally: Action) : CompletableObserver {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onComplete() {
        onFinally.run()
        downstream.onComplete()
    }

    override fun onError(e: Throwable) {
        onFinally.run()
        downstream.onError(e)
    }
}
