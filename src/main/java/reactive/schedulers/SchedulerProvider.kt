/*
 * Names schedulers.Schedulers, with its io and main-thread getters, as SchedulerProvider.
 */
package reactive.schedulers

typealias SchedulerProvider = schedulers.Schedulers
