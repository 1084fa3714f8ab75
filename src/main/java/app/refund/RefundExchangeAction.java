/*
 * Function0 with two behaviours chosen by type: type 0 passes a VIEW event for the REFUND_EXCHANGE
 * screen to ActionHandler.launch$default and returns Unit, while every other type returns a new
 * MyOrderAdapter.
 */
package app.refund;

import analytics2.ActionHandler;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.myorder.MyOrderAdapter;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefundExchangeAction extends LambdaBase implements Function0 {

    public static final RefundExchangeAction REFUND_EXCHANGE_EVENT = new RefundExchangeAction(0);
    /**
     * Type 1 reaches the default branch, so invoke returns a new MyOrderAdapter.
     */
    public static final RefundExchangeAction FALLBACK = new RefundExchangeAction(1);
    public final int type;

    public RefundExchangeAction(final int type) { super(0); this.type = type; }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return new MyOrderAdapter();
            }
            case 0: {
                // Only the event params slot, built for "refund_exchange", is filled; every other
                // SaleDetails field is null.
                ActionHandler.launch$default(TrackingScreen.REFUND_EXCHANGE, EventAction.VIEW, null, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("refund_exchange"), 268435455), 8);
                return Unit.INSTANCE;
            }
        }
    }
}
