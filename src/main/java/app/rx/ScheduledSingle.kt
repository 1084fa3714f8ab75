/*
 * Gives tasks.SingleSubscribeOn a second name, ScheduledSingle; both mean one type.
 */
package app.rx

typealias ScheduledSingle = tasks.SingleSubscribeOn
