/*
 * A shared zero-argument function whose invoke does nothing and returns Unit.INSTANCE.
 */
package ralrovel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction extends Lambda implements Function0 {
    /**
     * Built with arity 0, to match Function0.
     */
    public static final EmptyUnitFunction INSTANCE = new EmptyUnitFunction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitFunction(int arity) {
        super(arity);
    }
}
