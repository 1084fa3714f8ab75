/*
 * Sends one analytics click event when it is invoked as a no-argument block, through a single
 * shared instance.
 */
package currency

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** A currency row tapped on the service-setting wizard's currency page (ClickDispatcher kind 7). */
class CurrencyClickTask private constructor() : () -> Unit {
    override fun invoke() {
        // The event's path is "service_artist_shop_setting/currency", sent under the shop-setting
        // screen with the click action.
        ActionHandler.launch(
            TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, EventAction.CLICK, null,
            SaleDetails(staticProperty = AnalyticsParams.buildEventParams("service_artist_shop_setting/currency")), 8
        )
    }

    companion object {
        /**
         * With the private constructor, this is the only instance, and Java reads it as a static
         * field.
         */
        @JvmField
        val INSTANCE = CurrencyClickTask()
    }
}
