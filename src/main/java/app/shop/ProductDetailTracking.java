/*
 * Logs a click that opens a product's detail from the shop, then returns Unit. The event carries
 * the sale's id and status name, five yes/no traits turned into text by AnalyticsValues.asString,
 * the source the click came from, and the 1-based list position.
 */
package app.shop;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import formatting.AnalyticsValues;
import app.support.LambdaBase;
import co.valmetro.weply.entity.Sale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailTracking extends LambdaBase implements Function0 {
    public final Sale sale;
    /**
     * Passed through unchanged as the event's source field; it may be null.
     */
    public final String source;
    public final int position;

    public ProductDetailTracking(Sale sale, String source, int position) {
        super(0);
        this.sale = sale;
        this.source = source;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Reads every sale property at call time, not at construction, so the event shows the
        // sale's state when invoked. A sale at position 0 is logged as "1". The status enum is
        // logged by its name.
        ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.PRODUCT_DETAIL, new SaleDetails(null, String.valueOf(this.sale.getId()), null, null, this.sale.getStatus().name(), AnalyticsValues.asString(this.sale.isPreOrder()), AnalyticsValues.asString(this.sale.isGift()), AnalyticsValues.asString(this.sale.isMembershipOnly()), AnalyticsValues.asString(this.sale.isOnSitePickup()), null, AnalyticsValues.asString(this.sale.isExclusive()), this.source, null, String.valueOf(this.position + 1), null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268388407), 8);
        return Unit.INSTANCE;
    }
}
