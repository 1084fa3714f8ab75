package handlers

import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

/** The order validation's failure (kind 6): the lock goes and the presenter shows the error. */
class ShippingAddressErrorHandler(
    val kind: Int,
    val presenter: ShopCheckoutPresenter,
    val address: UserShippingAddress?,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        presenter.releaseLock()
        presenter.handleError(t)
    }
}
