/*
 * Fills, at class load, a table sized by CardKind's constant count in which slot 3 holds 1 and
 * every other slot holds 0.
 */
package app.main;

public abstract class ButtonKindMap {
    public static final int[] switchMap;

    static {
        int[] kinds = new int[ButtonKind.values().length];
        try {
            kinds[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ButtonKind kind = ButtonKind.NONE;
            kinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        int[] cardKinds = new int[CardKind.values().length];
        // A NoSuchFieldError here leaves slot 3 at 0.
        try {
            cardKinds[3] = 1;
        } catch (NoSuchFieldError e) {}
        switchMap = cardKinds;
    }
}
