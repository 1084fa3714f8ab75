/*
 * Gives schedulers.Schedulers the name MainThreadSchedulers; main(), get() and others return
 * mainThread().
 */
package schedulers

typealias MainThreadSchedulers = schedulers.Schedulers
