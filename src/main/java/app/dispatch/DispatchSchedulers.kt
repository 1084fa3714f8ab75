/*
 * Lets app.dispatch code refer to schedulers.Schedulers as DispatchSchedulers.
 */
package app.dispatch

typealias DispatchSchedulers = schedulers.Schedulers
