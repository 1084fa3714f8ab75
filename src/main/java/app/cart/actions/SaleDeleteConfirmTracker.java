/*
 * Sends the confirm click from the cart delete popup for one sale in the ONE_CONFIRM category,
 * carrying its sale id and stock id as text with popup params.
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

public final class SaleDeleteConfirmTracker extends LambdaBase implements Function0 {
    public final ShippingGroup.Sale sale;

    public SaleDeleteConfirmTracker(ShippingGroup.Sale sale) {
        super(0);
        this.sale = sale;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.CART_DELETE_POPUP;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction action = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.ONE_CONFIRM;
        ShippingGroup.Sale sale = this.sale;
        Option option = sale.getOption();
        // Stock id text comes from the option when present and is "NULL" when the sale has none.
        String saleStockId2 = option != null ? Long.valueOf(option.getSaleStockId()).toString() : "NULL";
        // A sale id of 12 is sent as "12".
        String saleId = String.valueOf(sale.getSaleId());
        Map params = AnalyticsParams.buildEventParams("cart_delete_popup");
        // Sale id text comes first, then stock id text, then null for each later slot up to the
        // params.
        ActionHandler.launch(screen, action, category, new SaleDetails(null, saleId, saleStockId2,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                params, 268435431), 8);
        return Unit.INSTANCE;
    }
}
