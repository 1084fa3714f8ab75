/*
 * Maps SaleDetail.OrderLimit.Type ordinals to case numbers, built once at class load: GOODS 1,
 * OPTION 2, UNLIMITED 3, any other constant 0.
 */
package shop.detail.callbacks;

import co.valmetro.weply.entity.SaleDetail;

public abstract class OrderLimitSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$SaleDetail$OrderLimit$Type;

    static {
        int[] mapping = new int[SaleDetail.OrderLimit.Type.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught, leaving only that slot
        // at 0.
        try {
            mapping[SaleDetail.OrderLimit.Type.GOODS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SaleDetail.OrderLimit.Type.OPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SaleDetail.OrderLimit.Type.UNLIMITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$SaleDetail$OrderLimit$Type = mapping;
    }
}
