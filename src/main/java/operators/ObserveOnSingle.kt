/*
 * Gives tasks.SingleSubscribeOn the name ObserveOnSingle in this package.
 */
package operators

typealias ObserveOnSingle = tasks.SingleSubscribeOn
