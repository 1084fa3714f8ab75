/*
 * Logs one analytics event per call for an order, on either the cancel screen or the order detail
 * screen, picked by an integer type code. invoke() runs track() and returns Unit, so an instance
 * can be passed wherever a no-argument Kotlin function is expected. Every event carries the order
 * id as text and event parameters built from the screen's name.
 */
package app.cancel.membership;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelOrderTracking extends LambdaBase implements Function0 {
    /**
     * Chooses the event in track(): 0 or 2 and 1 or 3 go to the cancel screen, 4 and 5 to order
     * detail clicks, and any other value, negative ones included, to the order detail view.
     */
    public final int type;
    public final long orderId;

    /**
     * Takes the order id before the type, the reverse of the field order, so callers must keep the
     * argument order straight.
     */
    public CancelOrderTracking(long orderId, int type) {
        super(0);
        this.type = type;
        this.orderId = orderId;
    }

    public final void track() {
        int type = this.type;
        long orderId = this.orderId;
        switch (type) {
            case 0:
            case 2:
                // Clicks pass a category, while views pass null for it. The id is turned into a
                // string, so order 1042 is logged as "1042".
                ActionHandler.logEvent(TrackingScreen.CANCEL, EventAction.CLICK, AnalyticsCategory.COMPLETE, new SaleDetails(null, null, null, String.valueOf(orderId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("cancel"), 268435423), 8);
                return;
            case 1:
            case 3:
                ActionHandler.logEvent(TrackingScreen.CANCEL, EventAction.VIEW, null, new SaleDetails(null, null, null, String.valueOf(orderId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("cancel"), 268435423), 12);
                return;
            case 4:
                ActionHandler.logEvent(TrackingScreen.ORDERS_DETAIL, EventAction.CLICK, AnalyticsCategory.JP_INVOICE, new SaleDetails(null, null, null, String.valueOf(orderId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("orders_detail"), 268435423), 8);
                return;
            case 5:
                ActionHandler.logEvent(TrackingScreen.ORDERS_DETAIL, EventAction.CLICK, AnalyticsCategory.SAVE_VOUCHER, new SaleDetails(null, null, null, String.valueOf(orderId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("orders_detail"), 268435423), 8);
                return;
            default:
                ActionHandler.logEvent(TrackingScreen.ORDERS_DETAIL, EventAction.VIEW, null, new SaleDetails(null, null, null, String.valueOf(orderId), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("orders_detail"), 268435423), 12);
                return;
        }
    }

    /**
     * Has no switch of its own; the type code only matters inside track().
     */
    @Override
    public final Object invoke() {
        track();
        return Unit.INSTANCE;
    }
}
