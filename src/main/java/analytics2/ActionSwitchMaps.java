/*
 * Builds a table once, at class load, that turns an EventAction ordinal into a small case number:
 * ordinal 3 maps to 1, ordinal 0 to 2 and ordinal 1 to 3, and every other slot stays 0. Each write
 * has its own try, so a NoSuchFieldError leaves only that slot at 0. A second array, sized by
 * TrackingScreen, is filled the same way.
 */
package analytics2;

public abstract class ActionSwitchMaps {
    public static final int[] $SwitchMap$analytics2$EventAction;

    static {
        int[] iArr = new int[EventAction.values().length];
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EventAction action = EventAction.VIEW;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EventAction action = EventAction.VIEW;
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$analytics2$EventAction = iArr;
        int[] iArr2 = new int[TrackingScreen.values().length];
        try {
            iArr2[18] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrackingScreen screen = TrackingScreen.APP_PERMISSION;
            iArr2[13] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TrackingScreen screen = TrackingScreen.APP_PERMISSION;
            iArr2[14] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TrackingScreen screen = TrackingScreen.APP_PERMISSION;
            iArr2[10] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
