/*
 * Logs a click on the service-setting wizard's language page; the one shared instance serves as
 * the block to run.
 */
package language

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** A language row tapped on the service-setting wizard's language page (ClickDispatcher kind 8). */
class LanguageClickTask private constructor() : () -> Unit {
    override fun invoke() {
        ActionHandler.launch(
            TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, EventAction.CLICK, null,
            SaleDetails(staticProperty = AnalyticsParams.buildEventParams("service_artist_shop_setting/language")), 8
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LanguageClickTask()
    }
}
