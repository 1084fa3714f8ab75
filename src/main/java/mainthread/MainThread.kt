/*
 * Gives schedulers.Schedulers the name MainThread in this package.
 */
package mainthread

typealias MainThread = schedulers.Schedulers
