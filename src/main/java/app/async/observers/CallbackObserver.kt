/*
 * Lets package app.async.observers refer to observers.CallbackObserver by the same simple name.
 */
package app.async.observers

typealias CallbackObserver = observers.CallbackObserver
