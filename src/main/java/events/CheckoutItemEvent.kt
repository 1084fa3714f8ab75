package events

import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.CheckoutItem

/** The checkout screen's view event (kind 1), with the sale stock ids of the items being ordered. */
class CheckoutItemEvent(val kind: Int, val items: List<CheckoutItem>) : () -> Unit {
    override fun invoke() {
        AnalyticsDispatcher.logEvent(
            TrackingScreen.PAYMENT, EventAction.VIEW, null,
            SaleDetails(
                saleStockIds = items.flatMap { it.saleStockIds }.joinToString(","),
                staticProperty = AnalyticsParams.buildEventParams("payment"),
            ),
        )
    }
}
