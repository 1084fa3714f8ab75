/*
 * Builds and sends one analytics event for the billing address enrollment flow, chosen by an
 * integer code fixed at construction. invoke, the Function0 entry point, delegates to log. log
 * maps the code to a screen, action and category. It wraps the default-address flag and the
 * screen's event parameters in a SaleDetails and hands everything to ActionHandler.launch. The two
 * final fields are the only state, so one instance sends the same event each time it runs.
 */
package app.billing.register;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.format.LogFormat;
import app.support.LambdaBase;
import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends one billing address analytics event; actionType selects which one.
public final class BillingAddressLogger extends LambdaBase implements Function0 {
    /**
     * Selects the event: 0 save, 1 address delete, 2 screen view, 3 load shipping, 4 load select;
     * any other value sends the payment screen's billing address click.
     */
    public final int actionType;
    /**
     * Reported with every event after conversion by LogFormat.toDefaultAddressValue, whichever
     * actionType is set.
     */
    public final boolean isDefaultAddress;

    public BillingAddressLogger(int actionType, boolean isDefaultAddress) {
        // Passes 0 to LambdaBase; invoke takes no arguments.
        super(0);
        this.actionType = actionType;
        this.isDefaultAddress = isDefaultAddress;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, calls log and returns Unit.INSTANCE, so the returned
        // value is the same for any actionType; which event goes out is decided inside log.
        switch (actionType) {
            case 0:
                log();
                return Unit.INSTANCE;
            case 1:
                log();
                return Unit.INSTANCE;
            case 2:
                log();
                return Unit.INSTANCE;
            case 3:
                log();
                return Unit.INSTANCE;
            case 4:
                log();
                return Unit.INSTANCE;
            default:
                log();
                return Unit.INSTANCE;
        }
    }

    public final void log() {
        // Copies both fields into locals once; no branch changes the fields, so calling log
        // repeatedly resends the identical event.
        int actionType = this.actionType;
        boolean isDefaultAddress = this.isDefaultAddress;
        switch (actionType) {
            // Save click on the enrollment screen: for example, new BillingAddressLogger(0,
            // true).log() sends CLICK with category SAVE and the converted true flag.
            case 0: {
                TrackingScreen trackingScreen = TrackingScreen.BILLING_ADDR_ENROLL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                EventAction eventAction = EventAction.CLICK;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.SAVE;
                // Cases 0 to 4 all build parameters from "billing_addr_enroll"; only the default
                // branch uses "payment", pairing each string with its TrackingScreen.
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("billing_addr_enroll");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                // Only the 23rd argument, the default-address value, and the event parameter map
                // are set; every other field is null, and the trailing constant is passed through
                // unchanged in all six branches.
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                // Each branch sends exactly one event and then breaks, so no case falls through
                // into the next.
                ActionHandler.launch(trackingScreen, eventAction, analyticsCategory, analyticsParams, 8);
                break;
            }
            case 1: {
                TrackingScreen trackingScreen = TrackingScreen.BILLING_ADDR_ENROLL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                EventAction eventAction = EventAction.CLICK;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.ADDR_DELETE;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("billing_addr_enroll");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                ActionHandler.launch(trackingScreen, eventAction, analyticsCategory, analyticsParams, 8);
                break;
            }
            case 2: {
                TrackingScreen trackingScreen = TrackingScreen.BILLING_ADDR_ENROLL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                // The only VIEW event; no AnalyticsCategory is built, and launch gets null in its
                // place.
                EventAction eventAction = EventAction.VIEW;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("billing_addr_enroll");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                ActionHandler.launch(trackingScreen, eventAction, null, analyticsParams, 8);
                break;
            }
            case 3: {
                TrackingScreen trackingScreen = TrackingScreen.BILLING_ADDR_ENROLL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                EventAction eventAction = EventAction.CLICK;
                // The shipping and select loads (cases 3 and 4) differ from the save click only in
                // category.
                AnalyticsCategory analyticsCategory = AnalyticsCategory.LOAD_SHIPPING;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("billing_addr_enroll");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                ActionHandler.launch(trackingScreen, eventAction, analyticsCategory, analyticsParams, 8);
                break;
            }
            case 4: {
                TrackingScreen trackingScreen = TrackingScreen.BILLING_ADDR_ENROLL;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                EventAction eventAction = EventAction.CLICK;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.LOAD_SELECT;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("billing_addr_enroll");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                ActionHandler.launch(trackingScreen, eventAction, analyticsCategory, analyticsParams, 8);
                break;
            }
            default: {
                // Any actionType other than 0 to 4 lands here, negative codes included: it reports
                // a click on the payment screen with category BILLING_ADDR rather than on the
                // enrollment screen.
                TrackingScreen trackingScreen = TrackingScreen.PAYMENT;
                AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
                EventAction eventAction = EventAction.CLICK;
                AnalyticsCategory analyticsCategory = AnalyticsCategory.BILLING_ADDR;
                Map<String, String> eventParams = AnalyticsParams.buildEventParams("payment");
                String defaultAddressValue = LogFormat.toDefaultAddressValue(isDefaultAddress);
                SaleDetails analyticsParams = new SaleDetails(null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, defaultAddressValue, null,
                        null, null, eventParams, 251658239);
                ActionHandler.launch(trackingScreen, eventAction, analyticsCategory, analyticsParams, 8);
                break;
            }
        }
    }
}
