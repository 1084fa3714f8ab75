package app.shop

import analytics2.ActionHandler
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails

/** A sale tapped on the shop home: the [index]th sale of the category [categoryName]. */
class SaleClickEvent(val sale: co.valmetro.weply.entity.Sale, val categoryName: String?, val index: Int) : () -> Unit {
    override fun invoke() = ActionHandler.launch(
        TrackingScreen.SHOP, EventAction.CLICK, null,
        SaleDetails(saleId = sale.id.toString(), title = sale.name, parentCategory = categoryName ?: "NULL",
            displayOrder = index.toString(), staticProperty = AnalyticsParams.buildEventParams(TrackingScreen.SHOP.code)), 8
    )
}
