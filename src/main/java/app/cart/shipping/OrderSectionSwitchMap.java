/*
 * Builds two ordinal-to-case tables when the class loads, one for OrderItem.SectionType and one
 * for SaleDetail.OrderLimit.Type. A switch indexes the table with a constant's ordinal. Any
 * constant not given a number reads 0 and matches no case.
 */
package app.cart.shipping;

import co.valmetro.weply.entity.OrderItem;
import co.valmetro.weply.entity.SaleDetail;

// Ordinal lookup tables for switches over OrderItem.SectionType and SaleDetail.OrderLimit.Type.
public abstract class OrderSectionSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;
    public static final int[] $SwitchMap$co$benx$weply$entity$SaleDetail$OrderLimit$Type;

    static {
        // Sized to the enum's current constants, so every ordinal is a valid index. Only
        // MEMBERSHIP is numbered.
        int[] sectionTable = new int[OrderItem.SectionType.values().length];
        try {
            sectionTable[OrderItem.SectionType.MEMBERSHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = sectionTable;
        int[] limitTable = new int[SaleDetail.OrderLimit.Type.values().length];
        try {
            // Case numbers run in listing order: GOODS maps to 1 and OPTION to 2. Each assignment
            // sits in its own try, so one missing constant does not stop the next.
            limitTable[SaleDetail.OrderLimit.Type.GOODS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            limitTable[SaleDetail.OrderLimit.Type.OPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$SaleDetail$OrderLimit$Type = limitTable;
    }
}
