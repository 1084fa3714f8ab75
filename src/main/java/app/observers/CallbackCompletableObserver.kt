/*
 * Names app.rx.observers.CallbackObserver as CallbackCompletableObserver here; both names mean one
 * type.
 */
package app.observers

typealias CallbackCompletableObserver = app.rx.observers.CallbackObserver
