package app.checkout

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod

/** A payment method row of the checkout's payment type list (the card rows among them). */
interface EvleraCardViewBase {
    val paymentMethod: PaymentMethod
    fun setTexDeductionVisible(texDeductionVisible: Boolean)
    fun setNotices(notices: List<OrderCheckout.Notice>?)
}
