/*
 * Gives schedulers.Schedulers a second name, MainThread; both mean one type.
 */
package app.reactive.android

typealias MainThread = schedulers.Schedulers
