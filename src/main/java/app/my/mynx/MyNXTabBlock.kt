package app.my.mynx

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/**
 * What the NX screens report to analytics, one value per view or click; each value is the block
 * SafeRunner.tryBlock runs. The NX screens belong to the My tab, so they report under it.
 */
enum class MyNXTabBlock(val view: Boolean) : () -> Unit {
    PERMISSION_REQUESTED(false),
    QR_SCANNED(false),
    ACTIVITIES_VIEW(true),
    ACTIVITY_CLICK(false),
    REWARDS_VIEW(true),
    CASH_VIEW(true),
    SURVEY_ENTRY_VIEW(true),
    SURVEY_SUBMIT_CLICK(false);

    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MY, if (view) EventAction.VIEW else EventAction.CLICK, null,
            SaleDetails(title = "nx_" + name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MY.code)), 8
        )
    }
}
