package app.order.detail

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.OrderDetail

/**
 * Reports a tap that goes on to an order's detail, with its order sheet number; run through
 * SafeRunner.tryBlock. Kind 2, the one its callers use, is the payment-complete screen's confirm
 * button.
 */
class OrderDetailEvent(val orderDetail: OrderDetail, val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.PAYMENT, EventAction.CLICK, AnalyticsCategory.ORDERS_DETAIL,
            SaleDetails(
                orderSheetNumber = orderDetail.orderSheetNumber.toString(),
                staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.PAYMENT.code)
            ), 8
        )
    }
}
