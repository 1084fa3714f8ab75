/*
 * Lets this package use observers.CallbackObserver under the same simple name, adding no behavior.
 */
package app.observer

typealias CallbackObserver = observers.CallbackObserver
