package shop.detail.callbacks

/** What the detail screen goes on with once it comes back (saved by name across recreation). */
enum class RestartState {
    REMINDER,
    CUSTOM_MADE,
    POD_ADD_CART,
}
