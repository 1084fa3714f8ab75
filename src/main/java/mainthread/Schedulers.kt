/*
 * Gives schedulers.Schedulers the same name, Schedulers, in this package.
 */
package mainthread

typealias Schedulers = schedulers.Schedulers
