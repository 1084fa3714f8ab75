/*
 * Alias of app.checkout.EvleraCardListener in the checkoutviews package; identical type.
 */
package checkoutviews

typealias CardListHandler = app.checkout.EvleraCardListener
