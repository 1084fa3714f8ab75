/*
 * Builds a payment request from the stored amount, currency and optional shipping data, then hands
 * it to the Braintree client taken from paypalClient.c. Before dispatch it logs selection events
 * through braintreeClient.c, and afterwards it marks owner as loaded.
 */
package app.core

import app.dispatch.ActivityDelegateOwner
import app.functions.Consumer
import app.tagged.TaggedHolder
import com.braintreepayments.api.h_2
import com.braintreepayments.api.k0_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.y0_2
import currency.CurrencyType
import java.math.BigDecimal

class PayPalPaymentTask(
    private val paymentAmount: BigDecimal,
    private val currencyType: CurrencyType,
    private val shippingAddress: y0_2?,
    private val shippingRequired: Boolean,
    private val merchantReference: String?,
    private val paypalClient: l0_2,
    private val owner: DiskCacheEditor,
) : Consumer {

    override fun run() {
        // BigDecimal.toString keeps the scale, so an amount of 12.50 is sent as "12.50", not
        // "12.5".
        val request = k0_2(paymentAmount.toString()).apply {
            o = currencyType.name
            l = "sale"
            m = "commit"
        }

        shippingAddress?.let {
            request.f = it
            request.d = true
            request.e = false
        }

        if (shippingRequired) {
            request.p = true
            request.c = merchantReference
        }

        // Throws ClassCastException if owner.state is not an ActivityDelegateOwner, and this
        // happens before any event is logged.
        val activity = owner.state as ActivityDelegateOwner
        val callback = TaggedHolder(paypalClient, 16)
        val braintreeClient = paypalClient.c as h_2
        braintreeClient.c("paypal.single-payment.selected")
        if (request.q) {
            braintreeClient.c("paypal.single-payment.paylater.offered")
        }
        braintreeClient.b(
            l0_2(
                paypalClient,
                callback,
                activity,
                request,
                0
            )
        )

        // Set as soon as b returns; nothing here waits for a result through the TaggedHolder
        // callback.
        owner.loaded = true
    }
}
