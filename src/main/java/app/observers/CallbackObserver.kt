/*
 * Points to observers.CallbackObserver, the same type app.observer.CallbackObserver names.
 */
package app.observers

typealias CallbackObserver = observers.CallbackObserver
