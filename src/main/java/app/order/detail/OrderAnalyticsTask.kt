package app.order.detail

import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.OrderDetail

/**
 * The order detail's click event for [orderDetail]: kind 0 the cancel button, any other kind the
 * shipping address change; each carries the order sheet number.
 */
class OrderAnalyticsTask(val orderDetail: OrderDetail, val kind: Int) : () -> Unit {
    override fun invoke() {
        AnalyticsDispatcher.logEvent(
            TrackingScreen.ORDERS_DETAIL, EventAction.CLICK, null,
            SaleDetails(
                orderSheetNumber = orderDetail.orderSheetNumber.toString(),
                staticProperty = AnalyticsParams.buildEventParams("orders_detail")
            )
        )
    }
}
