/*
 * Alias of app.shop.checkout.FunctionConsumer in the checkout package; no new type.
 */
package checkout

typealias CheckoutFunction = app.shop.checkout.FunctionConsumer
