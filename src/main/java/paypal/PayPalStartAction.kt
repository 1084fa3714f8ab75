package paypal

import co.valmetro.weply.screen.shop.order.PayPalActivity
import com.braintreepayments.api.k0_2
import io.reactivex.functions.Consumer

/**
 * Starts the PayPal flow once the screen's timer fires: the amount in its plain string form, the
 * currency, the shipping address if one came, and for a one-click payment the billing agreement
 * with its description.
 */
class PayPalStartAction(val activity: PayPalActivity, val checkedOneClick: Boolean, val description: String?) : Consumer<Any?> {
    override fun accept(tick: Any?) {
        val client = activity.braintreeClient ?: return
        val request = k0_2(activity.paymentAmount.toString()).apply {
            o = activity.currencyType.name
            f = activity.postalAddress
            if (checkedOneClick) {
                p = true
                c = description
            }
        }
        client.tokenizePayPalAccount(activity, request)
    }
}
