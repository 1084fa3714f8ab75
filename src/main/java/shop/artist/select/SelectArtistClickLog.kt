/*
 * When invoked, it sends one shop-screen click event in the artist-shop category, carrying the
 * artist name and the shop type, then returns Unit.
 */
package shop.artist.select

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import app.download.ShopType

/** Reports the artist and shop type saved on the shop's artist choice. */
class SelectArtistClickLog(val shopType: ShopType?, val artistName: String?) : () -> Any? {
    override fun invoke(): Any? {
        // A null artist name or shop type is sent as the text "NULL"; otherwise the shop type is
        // sent as its enum name.
        ActionHandler.launch(
            TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.ARTIST_SHOP,
            SaleDetails(
                title = artistName ?: "NULL", productType = shopType?.name ?: "NULL",
                staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)
            ), 8
        )
        // Returns Unit because the function type is () -> Any?.
        return Unit
    }
}
