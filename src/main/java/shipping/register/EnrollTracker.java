/*
 * Sends analytics events for the shipping enroll screen as no-argument Kotlin functions. The two
 * shared instances differ only by mode: mode 0 logs a CLICK event in the SAVE category, and mode 1
 * logs a VIEW event with no category. invoke calls track, which reads the same mode field to pick
 * the event, and then returns Unit.
 */
package shipping.register;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollTracker extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final EnrollTracker clickTracker = new EnrollTracker(0);
    public static final EnrollTracker viewTracker = new EnrollTracker(1);
    public final int mode;

    public EnrollTracker(int i) {
        super(0);
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are the same; the event is chosen inside track, so only track needs to
        // change when events change.
        switch (this.mode) {
            case 0:
                track();
                return Unit.INSTANCE;
            default:
                track();
                return Unit.INSTANCE;
        }
    }

    public final void track() {
        switch (this.mode) {
            case 0:
                AnalyticsDispatcher.INSTANCE.getClass();
                // The SaleDetails carries only the event params named "shipping_enroll"; every
                // other field is null.
                ActionHandler.launch(TrackingScreen.SHIPPING_ENROLL, EventAction.CLICK, AnalyticsCategory.SAVE,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("shipping_enroll"), 268435455), 8);
                return;
            default:
                AnalyticsDispatcher.INSTANCE.getClass();
                // Any mode other than 0 ends here, so it logs the view event with a null category.
                ActionHandler.launch(TrackingScreen.SHIPPING_ENROLL, EventAction.VIEW, null,
                        new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        AnalyticsParams.buildEventParams("shipping_enroll"), 268435455), 8);
                return;
        }
    }
}
