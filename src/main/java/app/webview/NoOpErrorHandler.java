/*
 * A one-argument callback that ignores its argument and returns Unit.INSTANCE; instance is one
 * shared copy built with arity 1.
 */
package app.webview;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpErrorHandler extends LambdaBase implements Function1 {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler(1);

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpErrorHandler(int arity) {
        super(arity);
    }
}
