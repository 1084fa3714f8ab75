/*
 * Builds two lookup tables, indexed by the ordinal of a LinkType or RegionCode constant, that give
 * the case number a switch should take. Both are filled once, when the class loads. Entries that
 * are never set stay 0, which matches no case label.
 */
package app.shop;

import app.download.LinkType;
import app.download.RegionCode;

// Switch tables mapping enum ordinals to case labels.
public abstract class ShopEnumMap {
    public static final int[] $SwitchMap$app$download$LinkType;
    public static final int[] $SwitchMap$app$download$RegionCode;

    static {
        // Sized to the number of LinkType constants. Ordinals 1, 2 and 3 map to themselves, and
        // ordinal 0 keeps 0. A NoSuchFieldError while reading a constant leaves that entry 0.
        int[] linkTypes = new int[LinkType.values().length];
        try {
            LinkType linkType = LinkType.NONE;
            linkTypes[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LinkType linkType = LinkType.NONE;
            linkTypes[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LinkType linkType = LinkType.NONE;
            linkTypes[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$download$LinkType = linkTypes;
        // Ordinal 0 maps to 1, ordinal 2 to 2 and ordinal 1 to 3. The order is not the same as the
        // ordinal order, so a switch over these values depends on this exact table.
        int[] regionCodes = new int[RegionCode.values().length];
        try {
            RegionCode regionCode = RegionCode.GL;
            regionCodes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RegionCode regionCode = RegionCode.GL;
            regionCodes[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RegionCode regionCode = RegionCode.GL;
            regionCodes[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$download$RegionCode = regionCodes;
    }
}
