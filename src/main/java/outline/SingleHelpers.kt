/*
 * Gives rx.SingleSchedulers the name SingleHelpers in this package.
 */
package outline

typealias SingleHelpers = rx.SingleSchedulers
