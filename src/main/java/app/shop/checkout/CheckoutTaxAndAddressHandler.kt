/*
 * Acts as either the success or the error callback of a billing address and sales tax lookup,
 * depending on callbackType. On success it writes the country validity and sales tax into the
 * shared checkout and redraws the billing address. It then recalculates the cash and installment
 * state and releases the presenter's lock. On error it marks the shipping country invalid and
 * passes the error to the presenter.
 */
package app.shop.checkout

import co.valmetro.weply.entity.BillingAddressSalesTax
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.config.AppConfig
import app.download.ShopType

class CheckoutTaxAndAddressHandler(
    private val checkout: OrderCheckout,
    private val presenter: ShopCheckoutPresenter,
    callbackType: Int
) : (Any?) -> Unit {
    private val callbackType = callbackType

    override fun invoke(p1: Any?) {
        // Any callbackType other than 0 takes the error branch, so p1 must then be a Throwable or
        // the cast throws.
        when (callbackType) {
            0 -> {
                val taxAndAddress = p1 as BillingAddressSalesTax
                checkout.userBillingAddress?.isValidBillingCountry = taxAndAddress.isValidBillingCountry
                checkout.salesTax = taxAndAddress.salesTax

                ShopCheckoutPresenter.getView(presenter).showBillingAddress(
                    AppConfig.evleraLanguage,
                    checkout.userBillingAddress,
                    presenter.getShopType() == ShopType.US,
                    checkout.isMembership
                )

                val usedCash = presenter.autoUseCash
                val cashPoint = presenter.usedCash
                presenter.updateUsedCashState(usedCash, cashPoint, false, false)
                presenter.updateInstallmentOption(true)
                presenter.releaseLock()
            }
            else -> {
                val error = p1 as Throwable
                checkout.userShippingAddress?.isValidShippingCountry = false
                presenter.handleException(error)
            }
        }
    }
}
