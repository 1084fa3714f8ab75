/*
 * Handles the three clicks of the EVLERA_CARD payment option, picked by type: 0 selects that
 * method and gives the option's index to the selection listener, and 1 opens the installment popup
 * sized to its items. Any other value passes the card's benefit URI to the card listener's
 * setBenefit.
 */
package app.checkout

import android.view.View
import co.valmetro.weply.entity.PaymentMethod
import app.shop.checkout.PaymentMethodSelectionListener
import kotlin.math.min

class EvleraCardClickListener(
    val owner: EvleraCardPaymentView,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val listener = owner.listener ?: return
                val paymentMethod = PaymentMethod.EVLERA_CARD
                ((listener as EvleraCardListener).view).selectPaymentMethod(paymentMethod)
                listener.view.listener?.let { selectionListener ->
                    (selectionListener as PaymentMethodSelectionListener).onPaymentMethodSelected(paymentMethod, listener.index)
                }
            }
            1 -> {
                val popup = owner.installmentPopup
                // The popup grows with its items (rows of the popup's 50dp height), up to six rows and never beyond its 275dp.
                val height = min(popup.adapter.items.size.coerceAtMost(6) * popup.height, popup.width)
                popup.popupWindow.value.apply {
                    setHeight(height)
                    show()
                }
            }
            else -> {
                owner.listener?.let { listener ->
                    (listener as EvleraCardListener).setBenefit(owner.evleraCard?.cardBenefitUri)
                }
            }
        }
    }
}
