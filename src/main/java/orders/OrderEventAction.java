/*
 * Function object that logs one analytics event when invoked, chosen by mode: mode 0 logs a close
 * click on the byfans preview screen, mode 1 logs a view of that screen, and any other mode logs a
 * shipping-status click on the orders detail screen. The eventId and payload fill SaleDetails
 * fields; the payload is read as a String label for modes 0 and 1 and as an OrderItem otherwise.
 * invoke runs track and returns Unit, matching Function0.
 */
package orders;

import co.valmetro.weply.entity.OrderItem;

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

public final class OrderEventAction extends LambdaBase implements Function0 {
    
    public final int mode;
    public final long eventId;
    public final Object payload;
    
    /**
     * Meant for modes 0 and 1, whose branches read payload as a String; any other mode would cast
     * this String payload to OrderItem.
     */
    public OrderEventAction(int mode, long eventId, String payload) {
        super(0);
        this.mode = mode;
        this.eventId = eventId;
        this.payload = payload;
    }
    
    /**
     * Fixes mode at 2 so track reaches the orders-detail branch, which needs the OrderItem
     * payload.
     */
    public OrderEventAction(long itemId, OrderItem item) {
        super(0);
        this.mode = 2;
        this.payload = item;
        this.eventId = itemId;
    }
    
    @Override
    public Object invoke() {
        track();
        return Unit.INSTANCE;
    }
    
    public final void track() {
        // Only 0 and 1 are tested explicitly; every other mode goes to the orders-detail branch.
        switch (mode) {
            case 0: {
                TrackingScreen screen = TrackingScreen.BYFANS_PREVIEW;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                String label = (String) payload;
                // A null label is sent as the text "NULL", and eventId as its decimal string, so
                // 42 becomes "42".
                ActionHandler.logEvent(screen, EventAction.CLICK, AnalyticsCategory.CLOSE,
                        new SaleDetails(null, String.valueOf(eventId), null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        label == null ? "NULL" : label, null, null, AnalyticsParams.buildEventParams("byfans_preview"), 234881015),
                        8);
                return;
            }
            case 1: {
                TrackingScreen screen = TrackingScreen.BYFANS_PREVIEW;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                String label = (String) payload;
                // Same SaleDetails as the close click, but logged as a view with a null category.
                ActionHandler.logEvent(screen, EventAction.VIEW, null,
                        new SaleDetails(null, String.valueOf(eventId), null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        label == null ? "NULL" : label, null, null, AnalyticsParams.buildEventParams("byfans_preview"), 234881015),
                        8);
                return;
            }
            default: {
                TrackingScreen screen = TrackingScreen.ORDERS_DETAIL;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                // Casts payload to OrderItem and reads its option's sale stock id, so a null item
                // or option throws; the stock id goes in the third SaleDetails argument and
                // eventId in the fourth.
                ActionHandler.logEvent(screen, EventAction.CLICK, AnalyticsCategory.SHIPPING_STATUS,
                        new SaleDetails(null, null, String.valueOf(((OrderItem) payload).getOption().getSaleStockId()),
                        String.valueOf(eventId), null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("orders_detail"),
                        268435407), 8);
                return;
            }
        }
    }
    
}
