/*
 * Gives rx.SingleSchedulers a second name, SingleHelper; both mean one type.
 */
package app.rx

typealias SingleHelper = rx.SingleSchedulers
