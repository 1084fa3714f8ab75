package app.checkout

import co.valmetro.weply.entity.PaymentMethod

/** The payment type section's callbacks. */
interface ErrorView {
    /** A payment method (at [position] in the list) was chosen. */
    interface Listener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod, position: Int)
    }
}
