package app.billing.shipping

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsSaleProperty
import app.permission.PermissionType
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.parcel.CheckoutItemParcel
import app.worker.ActivityArgs

/**
 * A merged class of small objects picked by kind: the companion objects of several screens
 * (`ActivityIntents(kind, 0)`, with the intent factories of those screens) and plain objects that
 * presenters keep (`ActivityIntents(kind)`).
 */
class ActivityIntents(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    /**
     * Kind 3, the US address search's companion: its screen opened on [address], the text the
     * search field starts with. Named by class, like the other launch helpers.
     */
    fun createIntent(context: Context, address: String?): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.common.search.address.us.SearchAddressActivity")
            .putExtra("address", address)

    /** Kind 14, the order cancel screen's companion: the cancel of order [orderSheetNumber]. */
    fun createIntent(context: Context, orderSheetNumber: Long): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentActivity")
            .putExtra("orderSheetNumber", orderSheetNumber)

    /** Kind 13, the survey entry screen's companion: the entry of survey [surveyId]. */
    fun newIntent(context: Context, surveyId: Long): Intent =
        Intent().setClassName(context, "co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryActivity")
            .putExtra("surveyId", surveyId)

    companion object {
        /** The order sheet for [items] (CheckoutItems), as the cart starts it. */
        @JvmStatic
        fun createCheckoutIntent(context: Context, items: List<*>): Intent =
            Intent().setClassName(context, CHECKOUT_ACTIVITY).putParcelableArrayListExtra(
                "checkoutItemList", items.mapTo(ArrayList()) { CheckoutItemParcel(it as CheckoutItem) }
            )

        const val CHECKOUT_ACTIVITY = "co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity"

        @JvmStatic
        fun permissionIntent(context: Context, permission: PermissionType): Intent =
            ActivityArgs.permissionIntent(context, permission)

        /** Opens the sale a "shopDetail" link names (the shop's product detail). */
        @JvmStatic
        fun createShopDetailIntent(context: Context, deepLink: Uri, saleProperty: AnalyticsSaleProperty?): Intent =
            Intent().setClassName(context, "co.valmetro.weply.screen.shop.detail.ShopDetailActivity")
                .putExtra("deepLink", deepLink)
                .putExtra("saleProperty", saleProperty)

        /** Opens the sale [saleId] of the artist [shopEntryId], as ShopDetailActivity.createIntent does. */
        @JvmStatic
        fun createShopDetailIntent(
            context: Context, shopEntryId: Long, shopEntryName: String?, saleId: Long, saleName: String?, analyticsData: AnalyticsSaleProperty?
        ): Intent = Intent().setClassName(context, "co.valmetro.weply.screen.shop.detail.ShopDetailActivity")
            .putExtra("artistId", shopEntryId).putExtra("artistName", shopEntryName)
            .putExtra("productId", saleId).putExtra("productName", saleName).putExtra("saleProperty", analyticsData)
    }
}
