package shippingcountry

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/**
 * What the country picker reports to analytics: the picker shown, a country picked. Each value is
 * the block SafeRunner.tryBlock runs. The picker is opened from the address forms, so it reports
 * under the shipping screen.
 */
enum class ShippingCountryBlock(val view: Boolean) : () -> Unit {
    SHOWN(true),
    SELECTED(false);

    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.SHIPPING, if (view) EventAction.VIEW else EventAction.CLICK, null,
            SaleDetails(title = "select_country_" + name.lowercase(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHIPPING.code)), 8
        )
    }
}
