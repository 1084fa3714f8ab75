/*
 * Gives app.rx.completable.ObserveOnCompletable a second name in package timers.
 */
package timers

typealias ObserveOnCompletable = app.rx.completable.ObserveOnCompletable
