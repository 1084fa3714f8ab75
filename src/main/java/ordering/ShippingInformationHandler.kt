package ordering

import app.config.AppConfig
import app.shop.checkout.ShippingInfoLoadedHandler
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

/**
 * The shipping companies loaded for the address the member picked at the checkout (request
 * 10001): the sheet shows the new address, then takes the companies as ShippingInfoLoadedHandler
 * does (which releases the lock).
 */
class ShippingInformationHandler(
    private val presenter: ShopCheckoutPresenter,
    private val address: UserShippingAddress,
    private val checkout: OrderCheckout
) : (ShippingCompanyInformation) -> Unit {
    override fun invoke(information: ShippingCompanyInformation) {
        ShopCheckoutPresenter.getView(presenter).showShippingAddress(AppConfig.evleraLanguage, address)
        ShippingInfoLoadedHandler(checkout, presenter).invoke(information)
    }
}
