package app.shop.tab

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import app.artist.SafeRunner

// What the category tab screen and its pages report to analytics; each is the block
// SafeRunner.tryBlock runs. Categories go out as parent (tab) and child (sub-category).

private fun report(action: EventAction, title: String, parent: String?, child: String?) =
    ActionHandler.launch(
        TrackingScreen.SHOP, action, null,
        SaleDetails(title = title, parentCategory = parent ?: "NULL", childCategory = child ?: "NULL",
            staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)), 8
    )

/** A tab chosen: from [fromCategory] to [toCategory] in [shopName]. */
class TabSelectAction(val fromCategory: String?, val shopName: String?, val toCategory: String?, val subCategory: String?, val mask: Int) : () -> Unit {
    override fun invoke() = report(EventAction.CLICK, "category_tab", toCategory, subCategory)
}

/** The artist picker opened from the tab screen's toolbar ([kind] 1). */
class ShopFilterAction(val kind: Int, val categoryName: String?, val shopName: String?) : () -> Unit {
    override fun invoke() = report(EventAction.CLICK, "select_artist", categoryName, null)
}

/** A page's sales shown, in [sortType] order, sold-out ones hidden or not. */
class ShopListRequest(val sortType: String?, val categoryName: String?, val isSoldOut: Boolean) : () -> Unit {
    override fun invoke() = report(EventAction.VIEW, "category_list", categoryName, null)
}

/** A sub-category chosen in a page: from [subCategoryName] to [newSubCategoryName]. */
class ShopListEvent(val categoryName: String?, val subCategoryName: String?, val eventCategoryName: String?, val newSubCategoryName: String?, val kind: Int) : () -> Unit {
    override fun invoke() = report(EventAction.CLICK, "sub_category", eventCategoryName, newSubCategoryName)
}

/** The same choice as the sub-category view reports it. */
class SubCategorySelectEvent(val categoryName: String?, val subCategoryName: String?, val filtered: Boolean) : () -> Unit {
    override fun invoke() = report(EventAction.CLICK, "sub_category_select", categoryName, subCategoryName)
}

/** Reports the category screen's page views. */
class ShopTracker {
    fun logScreen(categoryName: String?, subCategoryName: String?) =
        SafeRunner.tryBlock { report(EventAction.VIEW, "category", categoryName, subCategoryName) }
}
