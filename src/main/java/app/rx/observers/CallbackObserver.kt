package app.rx.observers

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver

/**
 * A Completable's subscriber: the error callback first, then the completion action. The kind
 * argument is always 0.
 */
class CallbackObserver private constructor(
    private val observer: CallbackCompletableObserver
) : CompletableObserver by observer, Disposable by observer {

    constructor(kind: Int, onError: Consumer<in Throwable>, onComplete: Action) :
        this(CallbackCompletableObserver(onError, onComplete))
}
