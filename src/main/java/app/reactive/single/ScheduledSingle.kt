/*
 * Gives tasks.SingleSubscribeOn a second name, ScheduledSingle; both mean one type.
 */
package app.reactive.single

typealias ScheduledSingle = tasks.SingleSubscribeOn
