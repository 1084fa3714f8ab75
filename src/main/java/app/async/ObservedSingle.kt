/*
 * Names tasks.SingleSubscribeOn as ObservedSingle; ObserveOnSource in app.async.ops aliases the
 * same class.
 */
package app.async

typealias ObservedSingle = tasks.SingleSubscribeOn
