/*
 * Names schedulers.Schedulers as UiSchedulers; both names denote one type, so calls and members
 * are identical.
 */
package app.async.ui

typealias UiSchedulers = schedulers.Schedulers
