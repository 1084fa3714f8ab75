/*
 * Gives observers.CallbackObserver a second name here; both mean one type.
 */
package app.rx

typealias CallbackObserver = observers.CallbackObserver
