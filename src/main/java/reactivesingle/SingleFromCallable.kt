/*
 * Names tasks.DeferredSingle, built from a task and a kind, as SingleFromCallable.
 */
package reactivesingle

typealias SingleFromCallable = tasks.DeferredSingle
