package more

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** The More tab's page view, reported when the tab resumes; the block SafeRunner.tryBlock runs. */
object MoreBlockAction : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MORE, EventAction.VIEW, null,
            SaleDetails(title = "page_view", staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MORE.code)), 8
        )
    }
}
