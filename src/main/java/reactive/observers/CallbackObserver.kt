/*
 * Names observers.CallbackObserver as reactive.observers.CallbackObserver: same simple name, one
 * type.
 */
package reactive.observers

typealias CallbackObserver = observers.CallbackObserver
