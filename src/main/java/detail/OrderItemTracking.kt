/*
 * Logs a product-detail click from the order detail screen, run as a no-argument block.
 */
package detail

import analytics2.AnalyticsCategory
import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.OrderItem

/** The order detail's click event for the item at [position] of order [orderSheetNumber], whose product opens. */
class OrderItemTracking(val position: Int, val orderSheetNumber: Long, val item: OrderItem) : () -> Unit {
    override fun invoke() {
        // All values are sent as text, so saleId 12, order 345 and position 0 become "12", "345"
        // and "0". The static property is built from "orders_detail".
        AnalyticsDispatcher.logEvent(
            TrackingScreen.ORDERS_DETAIL, EventAction.CLICK, AnalyticsCategory.PRODUCT_DETAIL,
            SaleDetails(
                saleId = item.saleId.toString(), orderSheetNumber = orderSheetNumber.toString(),
                itemOrder = position.toString(), staticProperty = AnalyticsParams.buildEventParams("orders_detail")
            )
        )
    }
}
