/*
 * Names rx.SingleSchedulers as RxCalls; each of its three methods ends in observeOn.
 */
package rxutil

typealias RxCalls = rx.SingleSchedulers
