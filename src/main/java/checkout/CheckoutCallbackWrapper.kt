/*
 * Lets checkout code name app.cart.actions.FunctionAdapter CheckoutCallbackWrapper; no wrapping.
 */
package checkout

typealias CheckoutCallbackWrapper = app.cart.actions.FunctionAdapter
