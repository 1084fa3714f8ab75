/*
 * Maps Sale.Status ordinals to case numbers, built once at class load: SOLD_OUT 1,
 * BACK_IN_STOCK_SOON 2, STOPPED_SELLING 3, COMING_SOON 4, any other status 0.
 */
package shop.detail.callbacks;

import co.valmetro.weply.entity.Sale;

public abstract class SaleStatusSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$Sale$Status;

    static {
        int[] mapping = new int[Sale.Status.values().length];
        // Each store catches NoSuchFieldError, so a status absent at run time leaves only its own
        // slot at 0.
        try {
            mapping[Sale.Status.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sale.Status.BACK_IN_STOCK_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sale.Status.STOPPED_SELLING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sale.Status.COMING_SOON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$Sale$Status = mapping;
    }
}
