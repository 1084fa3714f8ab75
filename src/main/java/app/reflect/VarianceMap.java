/*
 * Table sized by KVariance's constant count in which slots 0, 1 and 2 hold 1, 2 and 3.
 */
package app.reflect;

import kotlin.reflect.KVariance;

public abstract class VarianceMap {
    public static final int[] switchMap;

    static {
        int[] map = new int[KVariance.values().length];
        // Each write sits in a try that swallows NoSuchFieldError, so a failed lookup leaves that
        // slot at 0.
        try {
            KVariance variance = KVariance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
