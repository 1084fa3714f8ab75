/*
 * Logs shop screen events through three shared instances, each picked by a type code.
 * ARTIST_SHOP_CLICK logs a click on the artist shop category, and SHOP_VIEW logs a view of the
 * shop with no category. DEFAULT_SHOP logs nothing, because track() has no case for type 2.
 * invoke() always calls track() and returns Unit.
 */
package app.shop;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopTracking extends LambdaBase implements Function0 {
    public static final ShopTracking ARTIST_SHOP_CLICK = new ShopTracking(0);
    public static final ShopTracking SHOP_VIEW = new ShopTracking(1);
    /**
     * Invoking this instance does nothing but return Unit.
     */
    public static final ShopTracking DEFAULT_SHOP = new ShopTracking(2);
    public final int type;

    public ShopTracking(int type) {
        super(0);
        this.type = type;
    }

    public final void track() {
        switch (this.type) {
            case 0:
                // Builds the same event parameters for both events, with no sale detail fields
                // set.
                ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.ARTIST_SHOP, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268435455), 8);
                return;
            case 1:
                ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.VIEW, null, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268435455), 8);
                return;
            default:
                return;
        }
    }

    @Override
    public final Object invoke() {
        // All three branches behave the same way, so only track() decides what happens.
        switch (this.type) {
            case 0:
                track();
                return Unit.INSTANCE;
            case 1:
                track();
                return Unit.INSTANCE;
            default:
                track();
                return Unit.INSTANCE;
        }
    }
}
