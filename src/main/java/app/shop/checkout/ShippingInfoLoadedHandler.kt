/*
 * Applies newly loaded shipping company information to the checkout and refreshes the shipping
 * section. It stores the information on the order and keeps the selected company only if its id is
 * still offered. It then redraws the list and the selection and unfolds the section. Finally it
 * reapplies the cash amount, updates installments and releases the lock taken before the request.
 */
package app.shop.checkout

import app.config.AppConfig
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import java.math.BigDecimal

class ShippingInfoLoadedHandler(
    private val orderCheckout: OrderCheckout,
    private val presenter: ShopCheckoutPresenter
) : Function1<ShippingCompanyInformation, Unit> {

    override fun invoke(information: ShippingCompanyInformation) {
        orderCheckout.shippingCompanyInformation = information
        val selected = presenter.selectedShippingCompany
        // A null selection, or one whose delivery company id is no longer listed, becomes null.
        presenter.selectedShippingCompany =
            selected?.let { current ->
                information.shippingCompanyList.firstOrNull { it.deliveryCompanyId == current.deliveryCompanyId }
            }
        // The address flag tells the view whether a shipping address is set, and the currency
        // comes from AppConfig.
        ShopCheckoutPresenter.getView(presenter).showShippingCompanies(
            orderCheckout.shippingCompanyInformation?.shippingDescription,
            orderCheckout.shippingCompanyInformation?.shippingCompanyList,
            orderCheckout.userShippingAddress != null,
            AppConfig.currency
        )
        ShopCheckoutPresenter.getView(presenter).showShippingCompany(presenter.selectedShippingCompany)
        ShopCheckoutPresenter.getView(presenter).setShippingFolded(false)
        if (presenter.autoUseCash) {
            // With auto-use on, Integer.MAX_VALUE is requested as the cash amount instead of the
            // stored used cash.
            presenter.applyUsedCashAmount(BigDecimal.valueOf(Integer.MAX_VALUE.toLong()))
        } else {
            presenter.applyUsedCashAmount(presenter.usedCash)
        }
        presenter.updateInstallmentOption(true)
        presenter.releaseLock()
    }
}
