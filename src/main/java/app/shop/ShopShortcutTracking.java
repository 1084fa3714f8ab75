/*
 * Logs a click on a shop "all products" entry when invoked, then returns Unit. The type code picks
 * the category: 0 means the shortcut and any other value means the plain entry. Both events carry
 * the shortcut id and event parameters built for "shop", so the two differ only in category.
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

public final class ShopShortcutTracking extends LambdaBase implements Function0 {
    public final int type;
    public final String shortcutId;

    /**
     * Takes the shortcut id before the type, the reverse of the field order.
     */
    public ShopShortcutTracking(String shortcutId, int type) {
        super(0);
        this.type = type;
        this.shortcutId = shortcutId;
    }

    public final void track() {
        switch (this.type) {
            case 0:
                // Puts the shortcut id into the twelfth detail field, the same slot used by the
                // default branch.
                ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.ALL_PRODUCT_SHORTCUT, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, this.shortcutId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268427263), 8);
                return;
            default:
                ActionHandler.logEvent(TrackingScreen.SHOP, EventAction.CLICK, AnalyticsCategory.ALL_PRODUCT, new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, this.shortcutId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("shop"), 268427263), 8);
                return;
        }
    }

    @Override
    public final Object invoke() {
        track();
        return Unit.INSTANCE;
    }
}
