/*
 * Sends one analytics CLICK event for the PayPal one-click option on the payment screen. The event
 * carries the payment method's enum name, the option's position and the flag captured at
 * construction. Nothing else happens and Unit is returned.
 */
package app.shop.checkout;

import analytics2.ActionHandler;
import analytics2.AnalyticsCategory;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import app.support.LambdaBase;
import co.valmetro.weply.entity.PaymentMethod;
import format.ValueFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayPalOneClickAction extends LambdaBase implements Function0 {
    public final PaymentMethod method;
    /**
     * Zero-based position of the option as supplied by the caller; the constructor takes it before
     * the method.
     */
    public final int index;
    public final boolean enabled;

    public PayPalOneClickAction(int i, PaymentMethod paymentMethod, boolean z) {
        super(0);
        this.method = paymentMethod;
        this.index = i;
        this.enabled = z;
    }

    /**
     * A null method throws NullPointerException at name() before any event is sent.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The position is sent one-based, so index 0 is reported as "1". The flag goes through
        // ValueFormatter.format.
        ActionHandler.launch(
                TrackingScreen.PAYMENT,
                EventAction.CLICK,
                AnalyticsCategory.PAYPAL_ONE_CLICK,
                new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this.method.name(), String.valueOf(this.index + 1), null, null, null, ValueFormatter.format(this.enabled), null, AnalyticsParams.buildEventParams("payment"), 195035135),
                8);
        return Unit.INSTANCE;
    }
}
