/*
 * Applies a payment method picked in the checkout's method list to the presenter. Picks are
 * ignored while no checkout is loaded or the presenter is locked. A pending one-click registration
 * is reset when leaving PAYPAL for an account that is not linked. The choice is then stored,
 * tax-deduction visibility, cautions and agreements are updated, the lock is released and a
 * tracking event is recorded.
 */
package app.shop.checkout

import app.checkout.ErrorView
import app.artist.SafeRunner
import app.shop.TrackingAction
import co.valmetro.weply.entity.PayPalOneClickStatus
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter

class PaymentMethodSelectionListener(
    val view: ShopCheckoutView
) : ErrorView.Listener {

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod, position: Int) {
        val presenter = view.presenter as ShopCheckoutPresenter
        val orderCheckout = presenter.orderCheckout
        if (orderCheckout == null || presenter.isLocked) return
        // Only a move from PAYPAL to another method while the status is REGISTER triggers the
        // reset. Picking PAYPAL again, or any other status, leaves it unchanged.
        if (presenter.selectedPaymentMethod == PaymentMethod.PAYPAL && paymentMethod != PaymentMethod.PAYPAL && presenter.payPalOneClickStatus == PayPalOneClickStatus.REGISTER) {
            val properties = orderCheckout.payPalOneClickProperties
            if (properties != null && !properties.isAccountLinked) {
                presenter.setPayPalOneClickStatus(
                    PayPalOneClickStatus.NONE,
                    false,
                    properties.checkboxLabel,
                    properties.uncheckedPhrase
                )
            }
        }
        presenter.selectedPaymentMethod = paymentMethod
        // The tax-deduction row is toggled only for tax-deductible orders, following the chosen
        // method's support flag.
        if (orderCheckout.isTaxDeductible) {
            (presenter.activity.getView() as ShopCheckoutView)
                .binding.paymentTypeView.setTexDeductionVisible(paymentMethod.supportTexDeduction)
        }
        // A method absent from the checkout's list passes null cautions.
        val item = orderCheckout.paymentMethodList.firstOrNull { it.paymentMethod == paymentMethod }
        presenter.updateCautionAndAgreements(
            paymentMethod,
            item?.cautionInformationList,
            orderCheckout.agreementList
        )
        presenter.releaseLock()
        SafeRunner.tryBlock(TrackingAction(position, 1, paymentMethod))
    }
}
