package app.reactive

/**
 * The RxJava Disposable under the name a Java caller casts to.
 */
interface Disposable : io.reactivex.disposables.Disposable
