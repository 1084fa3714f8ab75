/*
 * Applies loaded shipping company information to the checkout screen. It shows the shipping
 * address, stores the information on the checkout and preselects a company. It then redraws the
 * company list and selection with the section unfolded. Finally it recalculates the cash and
 * installment state and releases the presenter's lock.
 */
package app.shop.checkout

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.config.AppConfig

class ShippingCompanyHandler(
    private val presenter: ShopCheckoutPresenter,
    private val shippingAddress: UserShippingAddress,
    private val checkout: OrderCheckout
) : (ShippingCompanyInformation) -> Unit {
    override fun invoke(info: ShippingCompanyInformation) {
        ShopCheckoutPresenter.getView(presenter).showShippingAddress(AppConfig.evleraLanguage, shippingAddress)
        checkout.shippingCompanyInformation = info
        // An empty company list leaves no selection, so showShippingCompany below receives null.
        presenter.selectedShippingCompany =
            if (info.shippingCompanyList.isEmpty()) null else info.shippingCompanyList.first()

        // The third argument tells the view whether the checkout already has a shipping address.
        with(presenter.activity) {
            (this.getBindingView() as ShopCheckoutView).showShippingCompanies(
                checkout.shippingCompanyInformation?.shippingDescription,
                checkout.shippingCompanyInformation?.shippingCompanyList,
                checkout.userShippingAddress != null,
                AppConfig.currencyType
            )
            (this.getBindingView() as ShopCheckoutView).showShippingCompany(presenter.selectedShippingCompany)
            (this.getBindingView() as ShopCheckoutView).setShippingFolded(false)
        }

        val usedCash = presenter.autoUseCash
        val cashPoint = presenter.usedCash
        presenter.updateUsedCashState(usedCash, cashPoint, false, false)
        presenter.updateInstallmentOption(true)
        presenter.releaseLock()
    }
}
