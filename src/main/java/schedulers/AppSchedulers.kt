/*
 * Gives schedulers.Schedulers a second name, AppSchedulers, within its own package.
 */
package schedulers

typealias AppSchedulers = schedulers.Schedulers
