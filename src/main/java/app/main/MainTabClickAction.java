/*
 * Click-tracking callbacks for the main screen's tabs and the app-sunset pop-up. Seven shared
 * instances differ only by an index from 0 to 6. invoke, called as a Kotlin Function0, always runs
 * trackClick and returns Unit. trackClick maps the index to a tracking screen, an event action, an
 * optional category and a label for AnalyticsParams.buildEventParams. It wraps those params in a
 * SaleDetails whose other fields are null and hands everything to ActionHandler.launch.
 */
package app.main;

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

public final class MainTabClickAction extends LambdaBase implements Function0 {
    /**
     * Indices 0 to 3 are the tab clicks (cart, more, my, shop), each sending a CLICK on its own
     * screen with no category.
     */
    public static final MainTabClickAction CART_CLICK;
    public static final MainTabClickAction MORE_CLICK;
    public static final MainTabClickAction MY_CLICK;
    public static final MainTabClickAction SHOP_CLICK;
    /**
     * APP_SUNSET_CLOSE and APP_SUNSET_EVLERA both log a click on the sunset pop-up and differ only
     * in category, APP_CLOSE versus TO_EVLERA.
     */
    public static final MainTabClickAction APP_SUNSET_CLOSE;
    public static final MainTabClickAction APP_SUNSET_EVLERA;
    public static final MainTabClickAction APP_SUNSET_VIEW;
    /**
     * Picks the branch in trackClick; any value outside 0 to 5 falls to the default branch, which
     * is the sunset pop-up view event.
     */
    public final int index;


    static {
        // These indices must match the cases in trackClick: APP_SUNSET_VIEW gets 6, which only the
        // default branch handles.
        CART_CLICK = new MainTabClickAction(0);
        MORE_CLICK = new MainTabClickAction(1);
        MY_CLICK = new MainTabClickAction(2);
        SHOP_CLICK = new MainTabClickAction(3);
        APP_SUNSET_CLOSE = new MainTabClickAction(4);
        APP_SUNSET_EVLERA = new MainTabClickAction(5);
        APP_SUNSET_VIEW = new MainTabClickAction(6);
    }

    public MainTabClickAction(int index) {
        // The index is fixed at construction and never changes afterwards.
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.trackClick();
                return Unit.INSTANCE;
            case 1:
                this.trackClick();
                return Unit.INSTANCE;
            case 2:
                this.trackClick();
                return Unit.INSTANCE;
            case 3:
                this.trackClick();
                return Unit.INSTANCE;
            case 4:
                this.trackClick();
                return Unit.INSTANCE;
            case 5:
                this.trackClick();
                return Unit.INSTANCE;
            default:
                this.trackClick();
                return Unit.INSTANCE;
        }
    }

    /**
     * Worked case: MY_CLICK has index 2, so this sends TrackingScreen.MY, EventAction.CLICK, a
     * null category and params built from "my".
     */
    public final void trackClick() {
        switch (this.index) {
            case 0: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.CART;
                EventAction action = EventAction.CLICK;
                // Only the params slot carries data. The mask here and the trailing 8 passed to
                // launch are identical in every branch, so a new case should repeat them as they
                // are.
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("cart"), 0x0FFFffff);
                ActionHandler.launch(screen, action, null, details, 8);
                return;
            }
            case 1: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.MORE;
                EventAction action = EventAction.CLICK;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("more"), 0x0FFFffff);
                ActionHandler.launch(screen, action, null, details, 8);
                return;
            }
            case 2: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.MY;
                EventAction action = EventAction.CLICK;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("my"), 0x0FFFffff);
                ActionHandler.launch(screen, action, null, details, 8);
                return;
            }
            case 3: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.SHOP;
                EventAction action = EventAction.CLICK;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("shop"), 0x0FFFffff);
                ActionHandler.launch(screen, action, null, details, 8);
                return;
            }
            // From here on, the pop-up cases share the screen POP_UP_APP_SUNSET and the label
            // pop_up/app_sunset; cases 4 and 5 add a category.
            case 4: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.POP_UP_APP_SUNSET;
                EventAction action = EventAction.CLICK;
                AnalyticsCategory category = AnalyticsCategory.APP_CLOSE;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("pop_up/app_sunset"), 0x0FFFffff);
                ActionHandler.launch(screen, action, category, details, 8);
                return;
            }
            case 5: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.POP_UP_APP_SUNSET;
                EventAction action = EventAction.CLICK;
                AnalyticsCategory category = AnalyticsCategory.TO_EVLERA;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("pop_up/app_sunset"), 0x0FFFffff);
                ActionHandler.launch(screen, action, category, details, 8);
                return;
            }
            // Reached by index 6 and by any unexpected index; it logs a VIEW rather than a CLICK,
            // with no category.
            default: {
                AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
                TrackingScreen screen = TrackingScreen.POP_UP_APP_SUNSET;
                EventAction action = EventAction.VIEW;
                SaleDetails details = new SaleDetails(null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("pop_up/app_sunset"), 0x0FFFffff);
                ActionHandler.launch(screen, action, null, details, 8);
                return;
            }
        }
    }
}
