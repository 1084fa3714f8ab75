/*
 * Gives schedulers.Schedulers a second name, SchedulerPool; both mean one type.
 */
package app.reactive.schedulers

typealias SchedulerPool = schedulers.Schedulers
