/*
 * Makes observers.CallbackObserver available under this package's name.
 */
package subscribers

typealias CallbackObserver = observers.CallbackObserver
