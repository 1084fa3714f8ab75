/*
 * Reports the sold-out related cart events, one per shared instance. invoke always delegates to
 * track, which picks the screen, category and params name from kind. Kind 0 is a click on the cart
 * screen, kinds 1 to 3 are clicks on the cart delete popup, and any other kind is a view of the
 * cart screen with no category. Every event carries only the params map; all other detail slots
 * are null.
 */
package app.cart.actions;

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

public final class SoldOutTracker extends LambdaBase implements Function0 {
    /**
     * One shared instance per event; the number passed in is the kind that track switches on.
     */
    public static final SoldOutTracker SOLD_OUT_DELETE = new SoldOutTracker(0);
    public static final SoldOutTracker SOLD_OUT_CANCEL = new SoldOutTracker(1);
    public static final SoldOutTracker SOLD_OUT_CONFIRM = new SoldOutTracker(2);
    public static final SoldOutTracker SOLD_OUT_ERROR = new SoldOutTracker(3);
    public static final SoldOutTracker SOLD_OUT_VIEW = new SoldOutTracker(4);

    // Selects which cart event this instance reports.
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 3 all behave like SOLD_OUT_VIEW.
     */
    public SoldOutTracker(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each case calls track and returns Unit, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                track();
                return Unit.INSTANCE;
            case 1:
                track();
                return Unit.INSTANCE;
            case 2:
                track();
                return Unit.INSTANCE;
            case 3:
                track();
                return Unit.INSTANCE;
            default:
                track();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds and sends one event per call with no state beyond kind, so calling it twice sends two
     * events.
     */
    public final void track() {
        TrackingScreen trackingScreen;
        AnalyticsCategory analyticsCategory;
        TrackingScreen trackingScreen2;
        AnalyticsCategory analyticsCategory2;
        TrackingScreen trackingScreen3;
        AnalyticsCategory analyticsCategory3;
        TrackingScreen trackingScreen4;
        AnalyticsCategory analyticsCategory4;
        switch (this.kind) {
            case 0:
                // Delete click on the cart screen, with params for "cart".
                trackingScreen = TrackingScreen.CART;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                analyticsCategory = AnalyticsCategory.SOLDOUT_DELETE;
                // Only the params map is filled; every detail slot before it is null.
                ActionHandler.launch(trackingScreen, EventAction.CLICK, analyticsCategory, new SaleDetails(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart"), 268435455), 8);
                return;
            case 1:
                // Cancel click in the delete popup; this and the next two cases differ only in
                // category.
                trackingScreen2 = TrackingScreen.CART_DELETE_POPUP;
                AnalyticsDispatcher analyticsDispatcher2 = AnalyticsDispatcher.INSTANCE;
                analyticsCategory2 = AnalyticsCategory.SOLDOUT_CANCEL;
                ActionHandler.launch(trackingScreen2, EventAction.CLICK, analyticsCategory2, new SaleDetails(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart_delete_popup"), 268435455), 8);
                return;
            case 2:
                // Confirm click in the delete popup, with popup params.
                trackingScreen3 = TrackingScreen.CART_DELETE_POPUP;
                AnalyticsDispatcher analyticsDispatcher3 = AnalyticsDispatcher.INSTANCE;
                analyticsCategory3 = AnalyticsCategory.SOLDOUT_CONFIRM;
                ActionHandler.launch(trackingScreen3, EventAction.CLICK, analyticsCategory3, new SaleDetails(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart_delete_popup"), 268435455), 8);
                return;
            case 3:
                // Error click, still sent with the CLICK action like the other popup cases.
                trackingScreen4 = TrackingScreen.CART_DELETE_POPUP;
                AnalyticsDispatcher analyticsDispatcher4 = AnalyticsDispatcher.INSTANCE;
                analyticsCategory4 = AnalyticsCategory.SOLDOUT_ERROR;
                ActionHandler.launch(trackingScreen4, EventAction.CLICK, analyticsCategory4, new SaleDetails(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart_delete_popup"), 268435455), 8);
                return;
            default:
                // Reached for kind 4 and any other value, for example 9: a VIEW of the cart screen
                // with a null category.
                trackingScreen = TrackingScreen.CART;
                AnalyticsDispatcher analyticsDispatcher5 = AnalyticsDispatcher.INSTANCE;
                ActionHandler.launch(trackingScreen, EventAction.VIEW, null, new SaleDetails(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart"), 268435455), 8);
                return;
        }
    }
}
