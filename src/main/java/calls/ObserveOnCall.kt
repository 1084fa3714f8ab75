/*
 * Names tasks.SingleSubscribeOn ObserveOnCall in package calls; one type.
 */
package calls

typealias ObserveOnCall = tasks.SingleSubscribeOn
