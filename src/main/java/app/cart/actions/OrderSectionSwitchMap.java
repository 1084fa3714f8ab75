/*
 * Builds a lookup from section type ordinal to switch case number once, when the class loads.
 */
package app.cart.actions;

import co.valmetro.weply.entity.OrderItem;

public abstract class OrderSectionSwitchMap {
    // Maps each section type's ordinal to its switch case.
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;

    static {
        int[] ordinals = new int[OrderItem.SectionType.values().length];
        // NoSuchFieldError is ignored, so a missing constant leaves every entry at 0.
        try {
            ordinals[OrderItem.SectionType.ON_SITE_PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = ordinals;
    }
}
