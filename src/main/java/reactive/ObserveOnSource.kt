/*
 * Names tasks.SingleSubscribeOn as reactive.ObserveOnSource; no new type is declared.
 */
package reactive

typealias ObserveOnSource = tasks.SingleSubscribeOn
