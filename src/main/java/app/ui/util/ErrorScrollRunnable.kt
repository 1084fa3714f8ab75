package app.ui.util

import app.billing.register.RegisterBillingAddressView
import shipping.register.RegisterShippingView

/**
 * Scrolls an address form to the first field with an error, [scrollY] pixels down: kind 1 the
 * billing form, 2 the shipping form.
 */
class ErrorScrollRunnable(val scrollY: Int, val kind: Int, val view: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (view as RegisterBillingAddressView).scrollBy(scrollY)
            else -> (view as RegisterShippingView).scrollBy(scrollY)
        }
    }
}
