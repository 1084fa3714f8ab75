package ni

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action

/**
 * A Completable source merged under one name: kind 0 runs [action] on subscription and completes
 * when it returns, or fails with what it throws (fromAction). The other kinds are not used.
 */
class d_2(val action: Action, val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        fromAction(action).subscribe(observer)
    }
}
