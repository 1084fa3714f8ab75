/*
 * Lets this package name app.shop.checkout.FunctionConsumer as CheckoutConsumer; both names are
 * one type.
 */
package app.checkoutflow

typealias CheckoutConsumer = app.shop.checkout.FunctionConsumer
