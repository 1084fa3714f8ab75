/*
 * Shared one-argument callback that takes a Throwable, discards it and returns Unit.
 */
package app.shop.checkout;

import app.support.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorAction extends LambdaBase implements Function1 {
    public static final IgnoreErrorAction instance = new IgnoreErrorAction(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails here with ClassCastException; null passes the cast.
        Throwable t = (Throwable) obj;
        return Unit.INSTANCE;
    }

    public IgnoreErrorAction(int i) {
        super(i);
    }
}
