/*
 * Names the checkout callback handler for this module only.
 */
package app.checkout

internal typealias CheckoutCallback = app.shop.checkout.CheckoutCallbackHandler
