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
import app.common.AppHelpers
import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A block run later, by [kind] (kinds of other screens are added by their areas):
 * 4 opens an order item's (second) product for the order detail (first) once its shop is the selected one;
 * 5 logs the shop home's change of category page (first: the category left, second: the one shown);
 * 6 tells the checkout (second) that the member is beyond the pickup's (first) distance limit, as the cart does.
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
            6 -> with(second as ShopCheckoutPresenter) {
                val pickupInformation = first as PickupInformation
                val distanceLimit = pickupInformation.distanceLimit ?: 0
                // metres to km, and to miles cut to one decimal place
                val miles = DecimalFormat("0.0").apply { roundingMode = RoundingMode.DOWN }.format(distanceLimit * 0.0006213712)
                AppHelpers.showSimpleDialog(activity.bindingView, null,
                    getFormattedString(R.string.t_possible_pickup_area, pickupInformation.locationName, (distanceLimit.toDouble() / 1000).toString(), miles),
                    getStringRes(R.string.t_ok))
            }
            else -> throw IllegalStateException("ArtistShopBlock kind $kind is not written yet")
        }
    }
}
