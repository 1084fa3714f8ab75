package currency

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** What the currency setting reports to analytics; each value is the block EventLogger.tryBlock runs. */
enum class CurrencyEvent : () -> Unit {
    CURRENCY_SELECTED;

    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.MORE, EventAction.CLICK, null,
            SaleDetails(title = name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.MORE.code)), 8
        )
    }
}
