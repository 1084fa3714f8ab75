/*
 * Gives switches over SaleBadges.Badge their case numbers by ordinal. Six badges are numbered 1 to
 * 6 in the order listed, from MEMBERSHIP_ONLY to TAX_DEDUCTIBLE. Any badge not listed reads 0 and
 * matches no case.
 */
package app.cart.shipping;

import co.valmetro.weply.entity.SaleBadges;

// Ordinal lookup table for switches over SaleBadges.Badge.
public abstract class SaleBadgeSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$SaleBadges$Badge;

    static {
        // Sized from values(), so any badge ordinal is a valid index.
        int[] table = new int[SaleBadges.Badge.values().length];
        try {
            // Each assignment has its own try, so a badge missing at run time is skipped and
            // leaves its slot at 0. The other badges keep their numbers.
            table[SaleBadges.Badge.MEMBERSHIP_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SaleBadges.Badge.ON_SITE_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[SaleBadges.Badge.POD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[SaleBadges.Badge.VISITOR_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[SaleBadges.Badge.PRE_ORDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[SaleBadges.Badge.TAX_DEDUCTIBLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$SaleBadges$Badge = table;
    }
}
