/*
 * Gives schedulers.Schedulers a second name, MainThreadSchedulers; both mean one type.
 */
package app.reactive.android

typealias MainThreadSchedulers = schedulers.Schedulers
