/*
 * Gives schedulers.Schedulers the name SchedulerProvider within its own package.
 */
package schedulers

typealias SchedulerProvider = schedulers.Schedulers
