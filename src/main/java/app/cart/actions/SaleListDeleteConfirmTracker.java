/*
 * Sends a single ONE_CONFIRM click from the cart delete popup covering every sale in the list.
 * Stock ids from each sale's option and the sale ids are gathered in separate passes in list
 * order, joined with commas and sent with popup params.
 */
package app.cart.actions;

import co.valmetro.weply.entity.Option;
import co.valmetro.weply.entity.ShippingGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import collections.CollectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaleListDeleteConfirmTracker extends LambdaBase implements Function0 {
    public final List sales;

    public SaleListDeleteConfirmTracker(List list) {
        super(0);
        this.sales = list;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.CART_DELETE_POPUP;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction action = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.ONE_CONFIRM;
        Iterable saleItems = (Iterable) this.sales;
        ArrayList stockIdList = new ArrayList<>(CollectionUtils.sizeOrDefault(saleItems));
        for (ShippingGroup.Sale sale : (Iterable<ShippingGroup.Sale>) saleItems) {
            Option option = sale.getOption();
            // No option means a null entry, never a dropped one, so stock ids and sale ids keep
            // the same count.
            stockIdList.add(option != null ? Long.valueOf(option.getSaleStockId()) : null);
        }
        String saleStockIds = CollectionUtils.joinToString(stockIdList, ",", null, null, null, 62);
        ArrayList saleIdList = new ArrayList<>(CollectionUtils.sizeOrDefault(saleItems));
        for (ShippingGroup.Sale sale : (Iterable<ShippingGroup.Sale>) saleItems) {
            // Each id is boxed into the list in order; sales 1, 2 and 3 give three entries in that
            // order.
            saleIdList.add(Long.valueOf(sale.getSaleId()));
        }
        String saleIds = CollectionUtils.joinToString(saleIdList, ",", null, null, null, 62);
        Map params = AnalyticsParams.buildEventParams("cart_delete_popup");
        // An empty sales list still sends an event, since nothing here checks the size.
        ActionHandler.launch(screen, action, category, new SaleDetails(null, saleIds, saleStockIds,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                params, 268435431), 8);
        return Unit.INSTANCE;
    }
}
