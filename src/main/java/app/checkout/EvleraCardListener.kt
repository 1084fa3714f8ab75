package app.checkout

import app.artist.SafeRunner
import app.billing.register.WebIntents
import app.shop.checkout.PaymentClickAction
import app.shop.checkout.PaymentMethodSelectionListener
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView
import logging.Logger2

/** A card row's listener ([OrderCheckoutHandler] sets it): the payment type list and the row's place in it. */
class EvleraCardListener(paymentTypeView: PaymentTypeView, selectedIndex: Int) {
    val view = paymentTypeView
    val index = selectedIndex

    private val presenter: ShopCheckoutPresenter?
        get() = (view.listener as PaymentMethodSelectionListener?)?.view?.presenter as ShopCheckoutPresenter?

    /** The card chosen as the payment method, as a method row's tap chooses its method. */
    fun selectEvleraCardPaymentMethod() {
        view.selectPaymentMethod(PaymentMethod.EVLERA_CARD)
        view.listener?.onPaymentMethodSelected(PaymentMethod.EVLERA_CARD, index)
    }

    /** The card's benefit page in the in-app browser; nothing without one. */
    fun setBenefit(uri: String?) {
        val presenter = presenter ?: return
        if (uri == null || presenter.isLocked) return
        presenter.startActivity(WebIntents.createIntent(presenter.activity.hostContext, "", uri))
        SafeRunner.tryBlock(PaymentClickAction.plccGuide)
    }

    fun showEvleraCardInformation() = setBenefit(view.evleraCardView?.evleraCard?.cardBenefitUri)

    /** Another card paged to: its installments are offered in place of the last card's. */
    fun logFlipCard() {
        Logger2.log("ShopCheckout.flipCard", index)
        presenter?.updateInstallmentOption(true)
    }
}
