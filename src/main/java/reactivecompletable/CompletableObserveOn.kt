/*
 * Names app.rx.completable.ObserveOnCompletable as CompletableObserveOn; one type, two names.
 */
package reactivecompletable

typealias CompletableObserveOn = app.rx.completable.ObserveOnCompletable
