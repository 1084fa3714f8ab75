/*
 * A Kotlin Function0 whose shared instance logs a VIEW event for the ONE_ON_ONE screen each time
 * it is invoked, then returns Unit.
 */
package app.melmetor;

import app.analytics.AnalyticsParams;
import app.analytics.SaleDetails;
import analytics2.ActionHandler;
import analytics2.AnalyticsDispatcher;
import analytics2.EventAction;
import analytics2.TrackingScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.support.LambdaBase;

public final class OneOnOneLauncher extends LambdaBase implements Function0 {
    /**
     * It is built with arity 0, which matches the no-argument invoke.
     */
    public static final OneOnOneLauncher INSTANCE = new OneOnOneLauncher(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingScreen screen = TrackingScreen.ONE_ON_ONE;
        AnalyticsDispatcher dispatcher = AnalyticsDispatcher.INSTANCE;
        // The category is null and mask 8 keeps the given category, so null is what gets sent.
        // Only the last field of SaleDetails is set, to the params built for "one_on_one", and
        // 268435455 is passed as its final argument.
        ActionHandler.executeWithDefaults(screen, EventAction.VIEW, null,
                new SaleDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, AnalyticsParams.buildEventParams("one_on_one"), 268435455), 8);
        return Unit.INSTANCE;
    }

    public OneOnOneLauncher(int arity) {
        super(arity);
    }
}
