/*
 * Exposes schedulers.Schedulers to package uithread as UiSchedulers, the same type.
 */
package uithread

typealias UiSchedulers = schedulers.Schedulers
