/*
 * Names schedulers.Schedulers as SchedulerPool: io() for work, mainThread() for results.
 */
package reactivepool

typealias SchedulerPool = schedulers.Schedulers
