/*
 * Reports a cart delete click for a single sale on the cart screen, with the sale id and the
 * option's sale stock id as text, plus cart event params.
 */
package app.cart.actions;

import co.valmetro.weply.entity.Option;
import co.valmetro.weply.entity.ShippingGroup;

import java.util.Map;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaleCartDeleteTracker extends LambdaBase implements Function0 {
    public final ShippingGroup.Sale sale;

    public SaleCartDeleteTracker(ShippingGroup.Sale sale) {
        super(0);
        this.sale = sale;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.CART;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction action = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.CART_DELETE;
        ShippingGroup.Sale sale = this.sale;
        Option option = sale.getOption();
        // No option yields the literal "NULL"; otherwise the long stock id is boxed and printed,
        // so 1001 becomes "1001".
        String saleStockId = option != null ? Long.valueOf(option.getSaleStockId()).toString() : "NULL";
        String saleId = String.valueOf(sale.getSaleId());
        Map params = AnalyticsParams.buildEventParams("cart");
        // The sale id fills the second slot and the stock id the third; the remaining detail slots
        // are null.
        ActionHandler.launch(screen, action, category, new SaleDetails(null, saleId, saleStockId,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                params, 268435431), 8);
        return Unit.INSTANCE;
    }
}
