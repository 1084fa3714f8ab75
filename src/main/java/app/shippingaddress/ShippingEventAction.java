/*
 * A no-argument Kotlin function object whose invoke logs one shipping-screen analytics event and
 * returns Unit. The mode chosen at construction picks the event: mode 0 (CLICK) logs a click with
 * the enroll category, and any other mode, including 1 (VIEW), logs a view with no category. Both
 * branches send a SaleDetails whose only non-null field is the event parameters built for
 * "shipping", with the same trailing integer arguments.
 */
package app.shippingaddress;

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

public final class ShippingEventAction extends LambdaBase implements Function0 {
    /**
     * Shared instances, so callers reuse these two rather than building new ones per event.
     */
    public static final ShippingEventAction CLICK = new ShippingEventAction(0);
    public static final ShippingEventAction VIEW = new ShippingEventAction(1);
    public final int mode;
    
    public ShippingEventAction(int mode) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.mode = mode;
    }
    
    @Override
    public Object invoke() {
        track();
        return Unit.INSTANCE;
    }
    
    public final void track() {
        // Only 0 is tested explicitly, so any mode other than 0 takes the view branch.
        switch (mode) {
            case 0: {
                TrackingScreen screen = TrackingScreen.SHIPPING;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                ActionHandler.logEvent(screen, EventAction.CLICK, AnalyticsCategory.ENROLL,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("shipping"), 268435455), 8);
                return;
            }
            default: {
                TrackingScreen screen = TrackingScreen.SHIPPING;
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                // Unlike the click branch, the category is null here; every other argument
                // matches.
                ActionHandler.logEvent(screen, EventAction.VIEW, null,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("shipping"), 268435455), 8);
                return;
            }
        }
    }
}
