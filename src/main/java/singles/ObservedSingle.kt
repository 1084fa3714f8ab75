/*
 * Another name for SingleSubscribeOn, which moves a Single onto a scheduler.
 */
package singles

typealias ObservedSingle = tasks.SingleSubscribeOn
