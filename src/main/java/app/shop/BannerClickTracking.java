/*
 * Logs a click on a shop banner when invoked, then returns Unit. The event records the banner's
 * 1-based position together with its title, description and link, plus event parameters built for
 * "shop".
 */
package app.shop;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import co.valmetro.weply.entity.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerClickTracking extends LambdaBase implements Function0 {
    public final int index;
    public final Shop.Banner banner;

    public BannerClickTracking(int index, Shop.Banner banner) {
        super(0);
        this.index = index;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        // Adds one to the index, so the first banner (index 0) is logged as position "1". A null
        // banner fails here with NullPointerException.
        ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.BANNER, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, String.valueOf(this.index + 1), this.banner.getTitle(), this.banner.getDescription(), this.banner.getLink(), null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 267943935), 8);
        return Unit.INSTANCE;
    }
}
