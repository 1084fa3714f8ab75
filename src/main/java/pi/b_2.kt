package pi

/** A Maybe's subscriber made of success, error and completion callbacks, kept as a Disposable. */
typealias b_2 = io.reactivex.internal.operators.maybe.MaybeCallbackObserver<Any?>
