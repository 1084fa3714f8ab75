/*
 * Gives schedulers.Schedulers the name MainSchedulers inside its own package.
 */
package schedulers

typealias MainSchedulers = schedulers.Schedulers
