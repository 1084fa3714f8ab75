/*
 * Builds two tables once at class load, indexed by enum ordinal, that give switch statements a
 * case number. For SectionType, NORMAL, PACKAGE, ON_SITE_PICKUP, DIGITAL_TICKET and BENEFIT map to
 * 1 through 5 in that order. For Status, only EXCHANGE_REJECTED maps to 1 and RETURN_REJECTED to
 * 2. Any other constant reads 0.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;

public abstract class SectionSwitchMaps {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$Status;

    static {
        int[] iArr = new int[OrderItem.SectionType.values().length];
        // Each write has its own try, so if a constant is missing at run time (NoSuchFieldError),
        // only its own slot is skipped and stays 0.
        try {
            iArr[OrderItem.SectionType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.SectionType.PACKAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.SectionType.ON_SITE_PICKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.SectionType.DIGITAL_TICKET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.SectionType.BENEFIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = iArr;
        int[] iArr2 = new int[OrderItem.Status.values().length];
        try {
            iArr2[OrderItem.Status.EXCHANGE_REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[OrderItem.Status.RETURN_REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$Status = iArr2;
    }
}
