/*
 * Holds a one-element static int table named attrIds.
 */
package app.drawable;

public abstract class DrawableIds {
    public static final int[] attrIds = { 0x7f04046f };
}
