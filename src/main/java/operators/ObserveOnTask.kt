/*
 * Gives tasks.SingleSubscribeOn the name ObserveOnTask in this package.
 */
package operators

typealias ObserveOnTask = tasks.SingleSubscribeOn
