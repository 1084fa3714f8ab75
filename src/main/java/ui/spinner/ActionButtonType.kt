package ui.spinner

import androidx.annotation.DrawableRes
import co.valmetro.weply.R

/** The buttons that a BeNXToolbarView can show at its end, each with its icon. */
enum class ActionButtonType(@DrawableRes val iconResource: Int) {
    CART(R.drawable.vector_appbar_cart_black),
    SEARCH(R.drawable.vector_appbar_search_black),
    SHARE(R.drawable.vector_appbar_share_black),
}
