/*
 * Each entry pairs a tracking screen with a page path. Invoking it sends a view event with no
 * category, using the path as static parameters.
 */
package app.servicesetting

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** The view event of each wizard page, sent when the page is shown (AnalyticsServices.tryBlock). */
enum class ServiceSettingTrackEvent(private val screen: TrackingScreen, private val page: String) : () -> Unit {
    /**
     * The entry names repeat the first five SelectionState steps, and there is no entry for
     * COMPLETE.
     */
    CONFIRM_PERMISSION(TrackingScreen.APP_PERMISSION, "app_permission"),
    SELECTED_LANGUAGE(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/language"),
    SELECTED_ARTIST(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/artist_shop"),
    SELECTED_CURRENCY(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/currency"),
    ENABLE_NOTIFICATION(TrackingScreen.SERVICE_ARTIST_SHOP_SETTING, "service_artist_shop_setting/notification");

    override fun invoke() {
        // This uses the same screen and path as the click event of that page's next button.
        ActionHandler.launch(screen, EventAction.VIEW, null, SaleDetails(staticProperty = AnalyticsParams.buildEventParams(page)), 8)
    }
}
