/*
 * Reports the cancel button of the cart delete popup for one sale, on the popup screen with params
 * built for "cart_delete_popup".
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

public final class SaleDeleteCancelTracker extends LambdaBase implements Function0 {
    public final ShippingGroup.Sale sale;

    public SaleDeleteCancelTracker(ShippingGroup.Sale sale) {
        super(0);
        this.sale = sale;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.CART_DELETE_POPUP;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction action = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.ONE_CANCEL;
        ShippingGroup.Sale sale = this.sale;
        Option option = sale.getOption();
        // A sale without an option is reported with stock id "NULL" instead of skipping the event.
        String saleStockId2 = option != null ? Long.valueOf(option.getSaleStockId()).toString() : "NULL";
        // For example, sale 3 with stock 900 sends "3" and "900".
        String saleId = String.valueOf(sale.getSaleId());
        // The params name matches the popup screen, not the cart screen used by the cart delete
        // event.
        Map params = AnalyticsParams.buildEventParams("cart_delete_popup");
        ActionHandler.launch(screen, action, category, new SaleDetails(null, saleId, saleStockId2,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                params, 268435431), 8);
        return Unit.INSTANCE;
    }
}
