/*
 * Gives schedulers.Schedulers the name MainScheduler, though io getters come along too.
 */
package schedulers

typealias MainScheduler = schedulers.Schedulers
