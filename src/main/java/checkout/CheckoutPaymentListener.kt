/*
 * Alias of app.shop.checkout.PaymentMethodSelectionListener in package checkout; same type.
 */
package checkout

typealias CheckoutPaymentListener = app.shop.checkout.PaymentMethodSelectionListener
