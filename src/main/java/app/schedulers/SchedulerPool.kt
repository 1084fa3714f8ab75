/*
 * Gives schedulers.Schedulers the name SchedulerPool in the app.schedulers package.
 */
package app.schedulers

typealias SchedulerPool = schedulers.Schedulers
