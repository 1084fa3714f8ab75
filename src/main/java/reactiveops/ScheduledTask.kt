/*
 * Names tasks.SingleSubscribeOn as ScheduledTask; both names refer to one class.
 */
package reactiveops

typealias ScheduledTask = tasks.SingleSubscribeOn
