/*
 * Click callback for one order: when invoked it reports a CLICK on the ORDERS screen under the
 * ORDERS_DETAIL category, carrying that order's sheet number, and returns Unit.
 */
package app.my.orders;

import co.valmetro.weply.entity.OrderSheet;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.LambdaBase;

public final class OrderClickTracker extends LambdaBase implements Function0 {

    /**
     * Captured at construction, but its order sheet number is read only when invoke runs, so the
     * report carries the number at that moment.
     */
    public final OrderSheet sheet;

    public OrderClickTracker(OrderSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.ORDERS;
        AnalyticsDispatcher d = AnalyticsDispatcher.INSTANCE;
        // Of the SaleDetails fields, only the sheet number as a string and the event parameters
        // built from "orders" are set; the other positions are null, and the trailing integers are
        // passed as they stand.
        ActionHandler.launch(
                screen,
                EventAction.CLICK,
                AnalyticsCategory.ORDERS_DETAIL,
                new SaleDetails(
                        null,
                        null,
                        null,
                        String.valueOf(this.sheet.getOrderSheetNumber()),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AnalyticsParams.buildEventParams("orders"),
                        268435423),
                8);
        return Unit.INSTANCE;
    }
}
