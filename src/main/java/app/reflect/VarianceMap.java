package app.reflect;

public abstract class VarianceMap {
    public static final int[] switchMap;

    static {
        // Slots 0, 1 and 2 get 1, 2 and 3, and every other slot stays 0. A missing constant leaves
        // its slot 0 instead of failing class setup.
        int[] map = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
