package selectartist

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** Reports that the shop's artist choice is shown (on each start and resume of the screen). */
class SelectArtistBlock private constructor() : () -> Any? {
    override fun invoke(): Any? {
        ActionHandler.launch(
            TrackingScreen.SHOP, EventAction.VIEW, AnalyticsCategory.ARTIST_SHOP,
            SaleDetails(staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)), 8
        )
        return Unit
    }

    companion object {
        @JvmField val INSTANCE = SelectArtistBlock()
    }
}
