/*
 * Names tasks.SingleSubscribeOn as SchedulingOperator; both names refer to one class.
 */
package reactive.operators

typealias SchedulingOperator = tasks.SingleSubscribeOn
