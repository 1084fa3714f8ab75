/*
 * Gives tasks.SingleSubscribeOn a second name, ObserveOnTask; both mean one type.
 */
package app.reactive.operators

typealias ObserveOnTask = tasks.SingleSubscribeOn
