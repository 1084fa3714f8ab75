package mi

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver

/** A disposable Completable observer that runs its action on completion, or its consumer on error. */
class a_2 private constructor(val kind: Int, inner: CallbackCompletableObserver) :
    CompletableObserver by inner, Disposable by inner {

    constructor(onComplete: Action) : this(1, CallbackCompletableObserver(onComplete))

    constructor(kind: Int, onError: Consumer<in Throwable>, onComplete: Action) :
        this(kind, CallbackCompletableObserver(onError, onComplete))
}
