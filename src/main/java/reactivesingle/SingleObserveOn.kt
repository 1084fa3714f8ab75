/*
 * Names tasks.SingleSubscribeOn as SingleObserveOn; both names refer to one class.
 */
package reactivesingle

typealias SingleObserveOn = tasks.SingleSubscribeOn
