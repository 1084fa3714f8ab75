/*
 * Gives schedulers.Schedulers a second name here; both mean one type.
 */
package app.reactive.schedulers

typealias Schedulers = schedulers.Schedulers
