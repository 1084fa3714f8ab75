/*
 * Fills two lookup tables, indexed by ordinal, once at class load. EventAction ordinal 3 and
 * TrackingScreen ordinal 18 each map to case 1, and all other slots read 0. A caught
 * NoSuchFieldError leaves its slot at 0.
 */
package analytics2;

public abstract class ModeSwitchMaps {
    public static final int[] $SwitchMap$analytics2$EventAction;
    public static final int[] $SwitchMap$analytics2$TrackingScreen;

    static {
        int[] iArr = new int[EventAction.values().length];
        try {
            EventAction action = EventAction.VIEW;
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$analytics2$EventAction = iArr;
        int[] iArr2 = new int[TrackingScreen.values().length];
        try {
            TrackingScreen screen = TrackingScreen.APP_PERMISSION;
            iArr2[18] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$analytics2$TrackingScreen = iArr2;
    }
}
