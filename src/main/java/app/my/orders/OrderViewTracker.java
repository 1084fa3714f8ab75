/*
 * One Function0 class whose behaviour is chosen by an index fixed at construction: index 0 reports
 * a VIEW of the ORDERS screen and returns Unit, and any other index builds an OrderAdapter. Two
 * shared instances cover both cases, and instance is the same object as TRACK_VIEW.
 */
package app.my.orders;

import analytics2.ActionHandler;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.order.list.OrderAdapter;
import app.support.LambdaBase;

public final class OrderViewTracker extends LambdaBase implements Function0 {

    /**
     * Both singletons can be shared because invoke reads only the final index.
     */
    public static final OrderViewTracker TRACK_VIEW = new OrderViewTracker(0);
    public static final OrderViewTracker NAVIGATE = new OrderViewTracker(1);
    /** The view report under the name the order list reports it by. */
    public static final OrderViewTracker instance = TRACK_VIEW;

    /**
     * Selects the branch in invoke; the arity passed to the superclass is zero for every index.
     */
    public final int index;

    public OrderViewTracker(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The view event has no category, and its SaleDetails carries only the event
                // parameters built from "orders"; the trailing integers are passed as they stand.
                TrackingScreen screen = TrackingScreen.ORDERS;
                AnalyticsDispatcher d = AnalyticsDispatcher.INSTANCE;
                ActionHandler.launch(
                        screen,
                        EventAction.VIEW,
                        null,
                        new SaleDetails(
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
                                null,
                                null,
                                null,
                                null,
                                AnalyticsParams.buildEventParams("orders"),
                                268435455),
                        8);
                return Unit.INSTANCE;
            }
            default:
                // Every call returns a new OrderAdapter, so NAVIGATE hands out a fresh adapter
                // each time it is invoked.
                return new OrderAdapter();
        }
    }
}
