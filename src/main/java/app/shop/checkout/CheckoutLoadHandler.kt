/*
 * Merges the results loaded for the checkout screen into one OrderCheckout and returns the same
 * instance it was given. Along the way it copies user settings onto the presenter: the email as
 * session token, the foreign payment agreements and the cash preference. It then adds to the
 * agreement list and picks the payment method to preselect.
 */
package app.shop.checkout

import co.valmetro.weply.R
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.MyInformation
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.config.AppConfig
import app.download.ShopType

class CheckoutLoadHandler(
    private val presenter: ShopCheckoutPresenter,
) : (OrderCheckout, MyInformation, Boolean, List<Agreement>, PaymentMethod) -> OrderCheckout {
    override fun invoke(
        checkout: OrderCheckout,
        information: MyInformation,
        alwaysUseAllCash: Boolean,
        tossForeignPaymentAgreements: List<Agreement>,
        lastPaymentMethod: PaymentMethod
    ): OrderCheckout {
        presenter.sessionToken = information.email
        presenter.foreignPaymentAgreements = tossForeignPaymentAgreements
        presenter.autoUseCash = alwaysUseAllCash

        // JP shops get an extra cancellation notice appended to the loaded agreements. Other shop
        // types keep the list as loaded.
        if (AppConfig.artistShop.shopType == ShopType.JP) {
            checkout.agreementList.add(
                Agreement(
                    presenter.getStringRes(R.string.t_in_principle_we_cannot_accept_cancellations_or_returns_due_to_customer_convenience),
                    null,
                    true,
                    R.color.ui_sad_solid
                )
            )
        }

        // Falls back to NONE when the last used method is not among the methods this checkout
        // offers, for example when a method used before is no longer listed.
        val selectedPaymentMethod =
            checkout.paymentMethodList.firstOrNull { it.paymentMethod == lastPaymentMethod }
        presenter.selectedPaymentMethod =
            selectedPaymentMethod?.paymentMethod ?: PaymentMethod.NONE

        return checkout
    }
}
