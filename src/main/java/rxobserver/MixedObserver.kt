/*
 * Names observers.CallbackObserver as MixedObserver; both names refer to one class.
 */
package rxobserver

typealias MixedObserver = observers.CallbackObserver
