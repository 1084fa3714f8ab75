package language

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** The language setting's page view (opened from the More tab), the block SafeRunner.tryBlock runs. */
object LanguageAction : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MORE, EventAction.VIEW, null,
            SaleDetails(title = "language", staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MORE.code)), 8
        )
    }
}
