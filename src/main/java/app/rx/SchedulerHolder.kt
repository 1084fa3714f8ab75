/*
 * Gives schedulers.Schedulers a second name, SchedulerHolder; both mean one type.
 */
package app.rx

typealias SchedulerHolder = schedulers.Schedulers
