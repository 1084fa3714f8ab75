package app.cart.actions

import co.valmetro.weply.screen.cart.CartFragmentPresenter
import app.config.AppConfig

class CartEmptyCheckHandler(
    val presenter: CartFragmentPresenter,
) : (Boolean) -> Any {
    override fun invoke(isEmpty: Boolean): Any {
        // Loading happens only for true. False returns a fixed result immediately.
        return if (isEmpty) {
            val shippingGroups = presenter.loadShippingGroups(
                AppConfig.artist.id,
                presenter.shopType,
            )
            pi.c_2(shippingGroups, 1)
        } else {
            pi.e_2.b
        }
    }
}
