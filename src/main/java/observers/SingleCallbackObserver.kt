/*
 * Another name for CallbackObserver, the Single subscriber built from two callbacks.
 */
package observers

typealias SingleCallbackObserver = CallbackObserver
