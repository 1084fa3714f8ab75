/*
 * Sends a completed click event for the artist shop setting screen, carrying the artist name and
 * the shop type's name. The two values are captured at construction, and each invoke builds a
 * SaleDetails with only those fields and the event params filled, then hands it to
 * ActionHandler.launch.
 */
package analytics;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.download.ShopType;
import app.support.LambdaBase;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopSettingAction extends LambdaBase implements Function0 {
    public final String $artistName;
    public final ShopType $trigger;

    public ShopSettingAction(ShopType shopType, String str) {
        super(0);
        this.$artistName = str;
        this.$trigger = shopType;
    }

    @Override
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.SERVICE_ARTIST_SHOP_SETTING;
        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        EventAction event = EventAction.CLICK;
        AnalyticsCategory category = AnalyticsCategory.COMPLETE;
        String artistName = this.$artistName;
        ShopType shopType = this.$trigger;
        // A null shop type is sent as the string "NULL" rather than left out, so the event still
        // carries a value for that field.
        String name = shopType != null ? shopType.name() : null;
        if (name == null) {
            name = "NULL";
        }
        // Only the artist name, the shop type name and the event params are placed among the
        // positional arguments; the rest are null.
        ActionHandler.launch(screen, event, category, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, artistName, name, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("service_artist_shop_setting"), 268238847), 8);
        return Unit.INSTANCE;
    }
}
