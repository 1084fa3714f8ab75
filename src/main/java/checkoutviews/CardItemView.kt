/*
 * Alias of app.checkout.EvleraCardItemView in the checkoutviews package; identical type.
 */
package checkoutviews

typealias CardItemView = app.checkout.EvleraCardItemView
