package app.my

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/**
 * What the My tab reports to analytics, one value per page view or menu entry; each value is the
 * block SafeRunner.tryBlock runs. Every entry is a click on the My screen but PAGE_VIEW, a view.
 */
enum class MenuAction : () -> Unit {
    PAGE_VIEW,
    NOTICES,
    NOTICE_LIST,
    CUSTOMER_CARE,
    WELCOME_LOGIN,
    NAME,
    LOGOUT,
    CASH,
    REWARDS,
    ORDERS,
    RETURN_EXCHANGE,
    NX_ACTIVITIES,
    NX_CASH,
    LOGIN_ADDRESS,
    SHIPPING_ADDRESS_LIST,
    BILLING_ADDRESS_LIST,
    DEFAULT_ADDRESS;

    override fun invoke() {
        val action = if (this == PAGE_VIEW) EventAction.VIEW else EventAction.CLICK
        ActionHandler.launch(
            TrackingScreen.MY, action, null,
            SaleDetails(title = name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MY.code)), 8
        )
    }
}
