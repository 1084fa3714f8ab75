package app.shop

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/**
 * A category of the shop home opened in the category tabs: from its name (kind 0) or from the
 * "view more" button under the current category's page (kind 1). The block SafeRunner.tryBlock runs.
 */
class CategoryClickEvent(val categoryName: String?, val kind: Int) : () -> Unit {
    override fun invoke() = ActionHandler.launch(
        TrackingScreen.SHOP, EventAction.CLICK, null,
        SaleDetails(title = if (kind == 0) "category" else "view_more", parentCategory = categoryName ?: "NULL",
            staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)), 8
    )
}
