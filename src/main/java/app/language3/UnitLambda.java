/*
 * A no-argument function that only returns Unit, shared through the single INSTANCE built with 0.
 */
package app.language3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.LambdaBase;

public final class UnitLambda extends LambdaBase implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    public UnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
