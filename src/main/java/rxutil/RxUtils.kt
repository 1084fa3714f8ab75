/*
 * Names rx.SingleSchedulers as RxUtils; each of its methods ends in observeOn.
 */
package rxutil

typealias RxUtils = rx.SingleSchedulers
