/*
 * Holds the checkout's click trackers as ready-made lambdas. Each one sends a click event for the
 * payment screen under its own category, with the "payment" event params, through
 * ActionHandler.launch.
 */
package checkout

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** The checkout's tracked taps: "use all cash" and the sender's section. */
object CheckoutEvents {
    @JvmField
    val cashUseAll: () -> Unit = { click(AnalyticsCategory.USE_ALL_CASH) }

    @JvmField
    val syvaZaClick: () -> Unit = { click(AnalyticsCategory.CHANGE_SENDER) }

    private fun click(category: AnalyticsCategory) = ActionHandler.launch(
        TrackingScreen.PAYMENT, EventAction.CLICK, category,
        SaleDetails(staticProperty = AnalyticsParams.buildEventParams("payment")), 8
    )
}
