/*
 * Sends a view event for the artist shop setting screen, with no category and no fields besides
 * the event params. Since invoke reads no state, one shared instance is kept in instance.
 */
package analytics;

import analytics2.ActionHandler;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopSettingViewAction extends LambdaBase implements Function0 {
    /**
     * Arity 0 matches the no-argument invoke of Function0.
     */
    public static final ShopSettingViewAction instance = new ShopSettingViewAction(0);

    public ShopSettingViewAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.SERVICE_ARTIST_SHOP_SETTING;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        // Unlike the click action, no category is passed and no artist or shop fields are set.
        ActionHandler.launch(screen, EventAction.VIEW, null, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("service_artist_shop_setting"), 268435455), 8);
        return Unit.INSTANCE;
    }
}
