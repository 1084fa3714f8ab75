/*
 * Builds, once at class load, a table from each OrderItem.SectionType ordinal to a case number
 * from NORMAL 1 through MEMBERSHIP 6, so a switch can branch on section type.
 */
package app.order;

import co.valmetro.weply.entity.OrderItem;

public abstract class OrderSectionTypeMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;

    static {
        // Sized to the number of SectionType constants at runtime; slots never set stay 0, which
        // matches no case.
        int[] is = new int[OrderItem.SectionType.values().length];
        // Each store sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // skips only its own slot.
        try {
            is[OrderItem.SectionType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderItem.SectionType.PACKAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderItem.SectionType.ON_SITE_PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderItem.SectionType.DIGITAL_TICKET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderItem.SectionType.BENEFIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderItem.SectionType.MEMBERSHIP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = is;
    }
}
