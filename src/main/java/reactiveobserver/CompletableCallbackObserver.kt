/*
 * Names app.rx.observers.CallbackObserver as CompletableCallbackObserver; one type under two
 * names.
 */
package reactiveobserver

typealias CompletableCallbackObserver = app.rx.observers.CallbackObserver
