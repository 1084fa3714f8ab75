package paypal

import com.braintreepayments.api.k0_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.y0_2
import currency.CurrencyType
import io.reactivex.functions.Action
import java.math.BigDecimal

/**
 * Starts the checkout's PayPal flow once its timer completes: the amount in its plain string form,
 * the currency, the pickup place's address if there is one, and for a one-click payment the stored
 * billing agreement.
 */
class PayPalCheckoutAction(
    val paymentAmount: BigDecimal,
    val currencyType: CurrencyType,
    val postalAddress: y0_2?,
    val oneClick: Boolean,
    val billingAgreement: String?,
    val client: l0_2,
    val manager: PayPalPaymentManager
) : Action {
    override fun run() {
        val request = k0_2(paymentAmount.toString()).apply {
            o = currencyType.name
            f = postalAddress
            if (oneClick) {
                p = true
                c = billingAgreement
            }
        }
        client.tokenizePayPalAccount(manager.activity, request)
    }
}
