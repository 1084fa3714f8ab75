/*
 * Holds two static int tables: primaryAttrs with two values and styleableAttrs with seven.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] primaryAttrs = new int[]{2130969242, 2130969691};
    public static final int[] styleableAttrs = new int[]{16842931, 2130969256, 2130969257, 2130969258, 2130969307, 2130969320, 2130969321};
}
