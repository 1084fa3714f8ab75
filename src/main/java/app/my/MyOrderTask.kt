package app.my

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** Reports a tap on an order in progress of the My tab: its place in the list, item and order sheet. */
class MyOrderTask(val index: Int, val orderItemId: Long, val orderSheetNumber: Long) : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MY, EventAction.CLICK, AnalyticsCategory.ORDERS_DETAIL,
            SaleDetails(
                orderSheetNumber = orderSheetNumber.toString(), orderItemId = orderItemId.toString(),
                displayOrder = index.toString(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MY.code)
            ), 8
        )
    }
}
