/*
 * Reports a failure to AnalyticsDispatcher when invoked, wrapping the two stored flags in an
 * ActionError, then returns Unit.
 */
package app.shop;

import analytics2.AnalyticsDispatcher;
import app.analytics.ActionError;
import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopFilterEvent extends LambdaBase implements Function0 {
    public final boolean isVisible;
    public final boolean isEnabled;

    public ShopFilterEvent(boolean isVisible, boolean isEnabled) {
        super(0);
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke() {
        // The flags are passed to ActionError in the same order as the constructor: isVisible
        // first, then isEnabled.
        AnalyticsDispatcher.INSTANCE.onFailure(new ActionError(this.isVisible, this.isEnabled));
        return Unit.INSTANCE;
    }
}
