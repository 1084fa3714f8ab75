/*
 * Handles the three clicks of the EVLERA_CARD_EMPTY payment option, picked by type: 0 selects that
 * method, 1 passes the card's benefit URI to the card listener's setBenefit, and any other value
 * starts a web intent for the card's application URI. Each path needs owner.listener and does
 * nothing without it.
 */
package app.checkout

import android.view.View
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.billing.register.WebIntents
import app.artist.SafeRunner
import app.shop.checkout.PaymentClickAction
import app.shop.checkout.PaymentMethodSelectionListener

class CheckoutClickListener(
    val owner: EvleraCardEmptyView,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val listener = owner.listener ?: return
                val paymentMethod = PaymentMethod.EVLERA_CARD_EMPTY
                (listener as EvleraCardListener).view.selectPaymentMethod(paymentMethod)
                listener.view.listener?.let { selectionListener ->
                    (selectionListener as PaymentMethodSelectionListener).onPaymentMethodSelected(paymentMethod, listener.index)
                }
            }
            1 -> {
                owner.listener?.let { listener ->
                    (listener as EvleraCardListener).setBenefit(owner.evleraCard?.cardBenefitUri)
                }
            }
            else -> {
                val listener = owner.listener ?: return
                val url = owner.evleraCard?.cardApplicationUri
                (listener as EvleraCardListener).view.listener?.let { selectionListener ->
                    val presenter = (selectionListener as PaymentMethodSelectionListener).view.presenter as ShopCheckoutPresenter
                    // With no application URL, or while the presenter is locked, the tap does
                    // nothing. Otherwise the page opens with request code 10027, and plccApply
                    // then runs through SafeRunner.
                    if (url != null && !presenter.isLocked) {
                        presenter.startActivityForResult(WebIntents.createIntent(presenter.activity.hostContext, "", url), 10027)
                        SafeRunner.tryBlock(PaymentClickAction.plccApply)
                    }
                }
            }
        }
    }
}
