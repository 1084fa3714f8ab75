/*
 * Gives observers.CallbackObserver a second name here; both mean one type.
 */
package app.reactive.observers

typealias CallbackObserver = observers.CallbackObserver
