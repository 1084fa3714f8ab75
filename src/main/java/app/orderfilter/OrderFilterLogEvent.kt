package app.orderfilter

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** Reports the filters the user confirmed on the order list's filter screen (kind 0). */
class OrderFilterLogEvent(val kind: Int, val itemFilter: String, val orderStatusFilter: String) : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.ORDERS, EventAction.CLICK, null,
            SaleDetails(title = itemFilter, subtitle = orderStatusFilter, staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.ORDERS.code)), 8
        )
    }
}
