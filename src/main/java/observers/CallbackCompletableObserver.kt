/*
 * Gives app.rx.observers.CallbackObserver the name CallbackCompletableObserver in this package.
 */
package observers

typealias CallbackCompletableObserver = app.rx.observers.CallbackObserver
