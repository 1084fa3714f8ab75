/*
 * A no-argument callback that does nothing and returns Unit.INSTANCE; instance is one shared copy
 * built with arity 0.
 */
package app.webview;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction instance = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
