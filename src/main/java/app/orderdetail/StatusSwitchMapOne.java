/*
 * Fills a table, indexed by OrderItem.Status ordinal, once at class load to give switch statements
 * a case number: RELEASE_WAITING 1, DELIVERY_PROCESSING 2, DELIVERY_COMPLETED 3, EXCHANGE_REJECTED
 * 4, RETURN_REJECTED 5, EXCHANGE_CANCELED 6 and RETURN_CANCELED 7. A caught NoSuchFieldError
 * leaves its slot at 0.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;

public abstract class StatusSwitchMapOne {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$Status;

    static {
        // The array is sized by values().length so every ordinal has a slot, and any status not
        // listed below reads 0.
        int[] iArr = new int[OrderItem.Status.values().length];
        try {
            iArr[OrderItem.Status.RELEASE_WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.DELIVERY_PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.DELIVERY_COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.EXCHANGE_REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.RETURN_REJECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.EXCHANGE_CANCELED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OrderItem.Status.RETURN_CANCELED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$Status = iArr;
    }
}
