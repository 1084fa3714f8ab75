/*
 * Gives tasks.SingleSubscribeOn the name ObserveOnSource in this package.
 */
package operators

typealias ObserveOnSource = tasks.SingleSubscribeOn
