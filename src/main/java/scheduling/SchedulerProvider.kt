/*
 * Makes schedulers.Schedulers available as SchedulerProvider in the scheduling package.
 */
package scheduling

typealias SchedulerProvider = schedulers.Schedulers
