/*
 * Reports a tap on a payment option in a PaymentTypeView. For any type value, it marks the
 * option's payment method as selected on the view, then passes that method and the option's index
 * to the view's selection listener. With no listener, only the view's selection changes; a
 * listener that is not a PaymentMethodSelectionListener makes the cast throw.
 */
package app.checkout

import android.view.View
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView
import app.shop.checkout.PaymentMethodSelectionListener

class PaymentOptionClickListener(
    val view: PaymentTypeView,
    val paymentInformation: OrderCheckout.PaymentMethodInformation,
    val index: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                view.selectPaymentMethod(paymentInformation.paymentMethod)
                view.listener?.let { selectionListener ->
                    val paymentMethod: PaymentMethod = paymentInformation.paymentMethod
                    (selectionListener as PaymentMethodSelectionListener).onPaymentMethodSelected(paymentMethod, index)
                }
            }
            else ->  {
                view.selectPaymentMethod(paymentInformation.paymentMethod)
                view.listener?.let { selectionListener ->
                    val paymentMethod: PaymentMethod = paymentInformation.paymentMethod
                    (selectionListener as PaymentMethodSelectionListener).onPaymentMethodSelected(paymentMethod, index)
                }
            }
        }
    }
}
