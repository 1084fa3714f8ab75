/*
 * Names observers.CallbackObserver as SingleCallbackObserver; instances need no conversion between
 * names.
 */
package reactiveobserver

typealias SingleCallbackObserver = observers.CallbackObserver
