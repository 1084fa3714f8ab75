/*
 * A two-argument Kotlin function object that casts its arguments to a number and an Intent and
 * returns Unit; INSTANCE is its shared copy.
 */
package orders;

import android.content.Intent;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntentHandler extends LambdaBase implements Function2 {
    public static final IntentHandler INSTANCE = new IntentHandler(2);

    public IntentHandler(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // A first argument that is not a Number throws ClassCastException.
        int n = ((Number) object).intValue();
        Intent data = (Intent) object2;
        return Unit.INSTANCE;
    }
}
