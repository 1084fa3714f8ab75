/*
 * Lets code in this package name schedulers.Schedulers by the alias MainThreadScheduler; it adds
 * no behavior.
 */
package app.mainthread

typealias MainThreadScheduler = schedulers.Schedulers
