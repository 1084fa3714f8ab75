package app.checkout

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod

/** A payment method row with its notices and tax-deduction line (PaymentMethodView). */
interface PaymentMethodContract {
    val paymentMethod: PaymentMethod
    fun setNotices(notices: List<OrderCheckout.Notice>?)
    fun setTexDeductionVisible(visible: Boolean)
}
