/*
 * Fills, once at class load, a table mapping slots 0 to 7 to the values 1 to 8.
 */
package app.layout;

import enums.OrdinalHelper;

public abstract class IndicatorIds {
    public static final int[] sequenceIds;

    static {
        int[] tmp = new int[OrdinalHelper.values(8).length];
        tmp[0] = 1;
        tmp[1] = 2;
        // Order is not sequential: slot 6 takes 3, so slots 2 to 5 hold 4 to 7.
        tmp[6] = 3;
        tmp[2] = 4;
        tmp[3] = 5;
        tmp[4] = 6;
        tmp[5] = 7;
        tmp[7] = 8;
        sequenceIds = tmp;
    }
}
