/*
 * A single Kotlin Function1 class with four shared instances that differ only in mode, which
 * invoke switches on. Mode 0 takes a String and stores it in AnalyticsParams.gaid. The other modes
 * cast their argument to Throwable or Unit and do nothing with it. Every branch returns
 * Unit.INSTANCE.
 */
package analytics2;

import app.analytics.AnalyticsParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.support.LambdaBase;

public final class ConfigUpdater extends LambdaBase implements Function1 {
    public static final ConfigUpdater SET_VALUE = new ConfigUpdater(0);
    public static final ConfigUpdater IGNORE_ERROR = new ConfigUpdater(1);
    public static final ConfigUpdater IGNORE_UNIT = new ConfigUpdater(2);
    public static final ConfigUpdater IGNORE_FAILURE = new ConfigUpdater(3);
    /**
     * 0 runs the gaid branch, 1 and 2 run their own branches, and any other value falls to the
     * default Throwable branch.
     */
    public final int mode;

    public ConfigUpdater(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String it = (String) obj;
                int i = AnalyticsParams.eventNumber;
                // A null or blank string leaves the previous gaid in place.
                if (it != null && !StringsKt.isBlank(it)) {
                    AnalyticsParams.gaid = it;
                }
                return Unit.INSTANCE;
            case 1:
                // These branches only cast their argument, so a non-null argument of the wrong
                // type throws ClassCastException.
                Throwable it2 = (Throwable) obj;
                return Unit.INSTANCE;
            case 2:
                Unit it3 = (Unit) obj;
                return Unit.INSTANCE;
            default:
                Throwable it4 = (Throwable) obj;
                return Unit.INSTANCE;
        }
    }
}
