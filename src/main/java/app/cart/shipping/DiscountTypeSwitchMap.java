/*
 * Gives a switch over Discount.Type its case numbers by ordinal. PERCENT gets case 1, and every
 * other type stays 0, which matches no case.
 */
package app.cart.shipping;

import co.valmetro.weply.entity.Discount;

// Ordinal lookup table for switches over Discount.Type.
public abstract class DiscountTypeSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$Discount$Type;

    static {
        int[] table = new int[Discount.Type.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError here; the error is swallowed,
            // so the table is still built with that slot left at 0.
            table[Discount.Type.PERCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$Discount$Type = table;
    }
}
