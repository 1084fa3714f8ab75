/*
 * Gives tasks.SingleSubscribeOn a second name, ObserveOnSingle; both mean one type.
 */
package app.reactive.operators

typealias ObserveOnSingle = tasks.SingleSubscribeOn
