package shop.detail.callbacks

/**
 * What the detail screen goes on with once it comes back (saved by name across recreation); the
 * loaded detail runs it by ordinal (SaleDetailRenderer): 0 adds to the cart, 1 opens the options,
 * 2 does nothing.
 */
enum class RestartState {
    POD_ADD_CART,
    CUSTOM_MADE,
    REMINDER,
}
