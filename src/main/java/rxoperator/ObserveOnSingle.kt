/*
 * Names tasks.SingleSubscribeOn as ObserveOnSingle; both names refer to one class.
 */
package rxoperator

typealias ObserveOnSingle = tasks.SingleSubscribeOn
