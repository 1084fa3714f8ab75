package my

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** Reports a tap on one of the My tab's menu rows. */
enum class MyClickTask : () -> Unit {
    MY_EVLERA_CARD;

    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MY, EventAction.CLICK, null,
            SaleDetails(title = name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MY.code)), 8
        )
    }
}
