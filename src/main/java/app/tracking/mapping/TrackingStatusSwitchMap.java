/*
 * Builds a table from Tracking.Status ordinal to case number: WAITING 1, PROCESSING 2, COMPLETED
 * 3, ACCEPTED 4, with any other status left at 0.
 */
package app.tracking.mapping;

import co.valmetro.weply.entity.Tracking;

public abstract class TrackingStatusSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$Tracking$Status;

    static {
        int[] iArr = new int[Tracking.Status.values().length];
        // Each store sits in its own try, so a status constant missing at run time is skipped
        // through NoSuchFieldError and the rest still get their numbers.
        try {
            iArr[Tracking.Status.WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Tracking.Status.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Tracking.Status.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Tracking.Status.ACCEPTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$Tracking$Status = iArr;
    }
}
