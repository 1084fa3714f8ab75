/*
 * Five shared instances, one per wizard page, each pairing a tracking screen with a page path.
 * Invoking one sends a click event under the PROCEED category, with the path turned into static
 * event parameters.
 */
package app.servicesetting

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** The click event of each wizard page's next button, sent before the wizard moves on. */
class ServiceSettingNextBlocks private constructor(private val screen: TrackingScreen, private val page: String) : () -> Unit {

    override fun invoke() {
        // The path tells the pages apart, because the language, artist, currency and notification
        // pages all share the SERVICE_ARTIST_SHOP_SETTING screen.
        ActionHandler.launch(screen, EventAction.CLICK, AnalyticsCategory.PROCEED, SaleDetails(staticProperty = AnalyticsParams.buildEventParams(page)), 0)
    }

    /**
     * Because the constructor is private, these five are the only instances.
     */
    companion object {
        @JvmField val introNext = ServiceSettingNextBlocks(TrackingScreen.APP_PERMISSION, "app_permission")
        @JvmField val languageNext = ServiceSettingNextBlocks(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/language")
        @JvmField val artistNext = ServiceSettingNextBlocks(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/artist_shop")
        @JvmField val currencyNext = ServiceSettingNextBlocks(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/currency")
        @JvmField val notificationNext = ServiceSettingNextBlocks(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/notification")
    }
}
