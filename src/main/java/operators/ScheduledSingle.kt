/*
 * Gives tasks.SingleSubscribeOn the name ScheduledSingle in this package.
 */
package operators

typealias ScheduledSingle = tasks.SingleSubscribeOn
