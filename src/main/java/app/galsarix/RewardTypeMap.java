/*
 * Builds, once at class load, a table from each NXReward.Type ordinal to a case number from EMBLEM
 * 1 through NONE 7, so a switch can branch on reward type.
 */
package app.galsarix;

import co.valmetro.weply.entity.NXReward;

public abstract class RewardTypeMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$NXReward$Type;

    static {
        // Sized to the number of Type constants at runtime; slots never set stay 0, which matches
        // no case.
        int[] is = new int[NXReward.Type.values().length];
        // Each store sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // skips only its own slot.
        try {
            is[NXReward.Type.EMBLEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.LOVE_YOURSELF_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.COLLECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.GIFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.CASH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NXReward.Type.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$NXReward$Type = is;
    }
}
