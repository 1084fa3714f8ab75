package app.dispatch3

import analytics2.AnalyticsCategory
import analytics2.AnalyticsDispatcher
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import app.billing.shipping.ActivityIntents
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter

/**
 * A block run later, by [kind] (kinds of other screens are added by their areas):
 * 4 opens an order item's (second) product for the order detail (first) once its shop is the selected one;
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
            4 -> with(first as OrderDetailPresenter) {
                val item = second as OrderItem
                startActivity(ActivityIntents.createShopDetailIntent(activity.hostContext, item.artistId, null, item.saleId, item.saleName, null))
                releaseLock()
            }
            else -> throw IllegalStateException("ArtistShopBlock kind $kind is not written yet")
        }
    }
}
