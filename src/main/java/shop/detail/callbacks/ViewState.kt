package shop.detail.callbacks

/** The detail screen shows the sale (DETAIL) or, over it, the option picker (OPTION). */
enum class ViewState {
    DETAIL,
    OPTION,
}
