/*
 * Names rx.SingleSchedulers as RxCalls for callers in package helpers.
 */
package helpers

typealias RxCalls = rx.SingleSchedulers
