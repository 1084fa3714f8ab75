/*
 * Fills an int table, sized by OrdinalHelper.values(8), that RootChecker's switch reads to turn a
 * check kind's ordinal into a case number.
 */
package root.detect;

import enums.OrdinalHelper;

// Switch map from check kind ordinals to the cases used by RootChecker.
public abstract class StatusIndexMap {
    public static final int[] switchIndex = new int[OrdinalHelper.values(8).length];

    static {
        // Ordinals 1 to 7 map to cases 1 to 7. Every other slot stays 0, which reaches
        // RootChecker's default case and yields false.
        try {
            switchIndex[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchIndex[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
