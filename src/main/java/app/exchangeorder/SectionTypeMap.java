/*
 * Holds a lookup array, filled once when the class loads, that turns an OrderItem.SectionType
 * ordinal into a case number from 1 to 6 for use in switch statements.
 */
package app.exchangeorder;

import co.valmetro.weply.entity.OrderItem;

public abstract class SectionTypeMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;

    // Maps each section type's ordinal to its switch case number; missing constants are skipped.
    static {
        // Sized by the enum's current constant count, so any constant not assigned below keeps
        // slot value 0, which none of the case numbers use.
        int[] ordinals = new int[OrderItem.SectionType.values().length];
        try {
            ordinals[OrderItem.SectionType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderItem.SectionType.PACKAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderItem.SectionType.ON_SITE_PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderItem.SectionType.DIGITAL_TICKET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderItem.SectionType.BENEFIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OrderItem.SectionType.MEMBERSHIP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = ordinals;
    }
}
