package app.billing.select

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/**
 * What the pick-a-billing-address list (opened from the payment screen) reports to analytics;
 * each value is the block SafeRunner.tryBlock runs. VIEW is the page view, the others clicks.
 */
enum class BillingAddressEvent : () -> Unit {
    VIEW,
    CLICK_ADD,
    CLICK_CONFIRM;

    override fun invoke() {
        val action = if (this == VIEW) EventAction.VIEW else EventAction.CLICK
        ActionHandler.launch(
            TrackingScreen.PAYMENT, action, null,
            SaleDetails(title = "billing_address_" + name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.PAYMENT.code)), 8
        )
    }

    companion object {
        /** The block run each time the list comes into view. */
        val visibleBlock = VIEW
    }
}
