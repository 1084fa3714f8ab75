/*
 * Declares what an analytics action handler must do: send an event, report an ActionError, take a
 * list of notifications and show a message. It also has static helpers that pass an event to
 * AnalyticsDispatcher.INSTANCE. Each static helper ends in executeWithDefaults, which uses the
 * mask to decide whether the category is sent and always passes null as the string argument.
 */
package analytics2;

import app.analytics.ActionError;
import app.analytics.SaleDetails;
import co.valmetro.weply.entity.BaseNotification;

import java.util.List;

public interface ActionHandler {

    // Bit 4 of the mask drops the category; the label is always left out.
    static void executeWithDefaults(TrackingScreen screen, EventAction action, AnalyticsCategory analyticsCategory, SaleDetails details, int mask) {
        // Worked example: mask 8 gives 8 & 4 = 0, so the caller's category is kept. Mask 12 gives
        // 4, so null is sent in its place.
        AnalyticsCategory category = (mask & 4) != 0 ? null : analyticsCategory;
        String str = null;
        AnalyticsDispatcher.INSTANCE.execute(screen, action, category, str, details);
    }

    // The callers' other names for executeWithDefaults.
    static void launch(TrackingScreen screen, EventAction action, AnalyticsCategory category, SaleDetails details, int mask) {
        executeWithDefaults(screen, action, category, details, mask);
    }

    static void launch$default(TrackingScreen screen, EventAction action, AnalyticsCategory category, SaleDetails details, int mask) {
        executeWithDefaults(screen, action, category, details, mask);
    }

    static void logEvent(TrackingScreen screen, EventAction action, AnalyticsCategory category, SaleDetails details, int mask) {
        executeWithDefaults(screen, action, category, details, mask);
    }

    static void launch(TrackingScreen screen, EventAction action, AnalyticsCategory category, SaleDetails details) {
        // The fixed mask 8 does not have the 4 bit set, so this overload always passes the given
        // category through.
        executeWithDefaults(screen, action, category, details, 8);
    }

    void execute(TrackingScreen trackingScreen, EventAction eventAction, AnalyticsCategory analyticsCategory, String str, SaleDetails saleDetails);

    void onFailure(ActionError actionError);

    void setItems(List<? extends BaseNotification> list);

    void showMessage(String str);
}
