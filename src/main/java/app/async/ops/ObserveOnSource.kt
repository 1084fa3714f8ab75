/*
 * Names tasks.SingleSubscribeOn as ObserveOnSource, the same class that ObservedSingle names.
 */
package app.async.ops

typealias ObserveOnSource = tasks.SingleSubscribeOn
