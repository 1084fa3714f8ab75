/*
 * Table sized by ButtonKind's constant count; slot 0 holds 1 and all other slots hold 0.
 */
package app.main;

public abstract class CardKindMap {
    public static final int[] switchMap;

    static {
        int[] kinds = new int[ButtonKind.values().length];
        try {
            ButtonKind kind = ButtonKind.NONE;
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        switchMap = kinds;
    }
}
