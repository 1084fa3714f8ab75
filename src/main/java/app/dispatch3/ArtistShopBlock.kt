package app.dispatch3

import analytics2.AnalyticsCategory
import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import co.valmetro.weply.entity.Category

/**
 * A block run later, by [kind] (kinds of other screens are added by their areas):
 * 5 logs the shop home's change of category page (first: the category left, second: the one shown).
 */
class ArtistShopBlock(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> AnalyticsDispatcher.logEvent(
                TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.ALL_PRODUCT,
                SaleDetails(parentCategory = (first as Category).name, childCategory = (second as Category).name,
                    staticProperty = AnalyticsParams.buildEventParams("shop"))
            )
            else -> throw IllegalStateException("ArtistShopBlock kind $kind is not written yet")
        }
    }
}
