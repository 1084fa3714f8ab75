/*
 * Gives app.rx.completable.ObserveOnCompletable the name CompletableOnScheduler within this
 * package.
 */
package completable

typealias CompletableOnScheduler = app.rx.completable.ObserveOnCompletable
