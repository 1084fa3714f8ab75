/*
 * Names rx.SingleSchedulers, which delivers a Single's result on a scheduler, as SingleHelper.
 */
package reactive

typealias SingleHelper = rx.SingleSchedulers
