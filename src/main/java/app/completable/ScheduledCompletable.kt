/*
 * Names app.rx.completable.ObserveOnCompletable as ScheduledCompletable here; the alias creates no
 * type.
 */
package app.completable

typealias ScheduledCompletable = app.rx.completable.ObserveOnCompletable
