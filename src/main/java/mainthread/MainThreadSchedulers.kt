/*
 * Gives schedulers.Schedulers the name MainThreadSchedulers in this package.
 */
package mainthread

typealias MainThreadSchedulers = schedulers.Schedulers
