/*
 * Gives schedulers.Schedulers a second name, MainThreadSchedulers; both mean one type.
 */
package app.rx.android

typealias MainThreadSchedulers = schedulers.Schedulers
