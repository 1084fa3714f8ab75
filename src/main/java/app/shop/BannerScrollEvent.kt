/*
 * Sends a view event on the shop screen carrying the banner's title, its index as the display
 * order, and the shop screen's code as static parameters; for example, index 2 gives displayOrder
 * "2".
 */
package app.shop

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.Shop

/** The shop home's banner list shows its [index]th banner. */
class BannerScrollEvent(val index: Int, val banner: Shop.Banner) : () -> Unit {
    override fun invoke() = ActionHandler.launch(
        TrackingScreen.SHOP, EventAction.VIEW, null,
        SaleDetails(title = banner.title, displayOrder = index.toString(),
            staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)), 8
    )
}
