package maybes

typealias MaybeCallbackObserver<T> = io.reactivex.internal.operators.maybe.MaybeCallbackObserver<T>
