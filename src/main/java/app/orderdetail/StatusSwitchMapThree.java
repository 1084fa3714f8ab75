/*
 * Builds, once when the class loads, a table that turns an OrderItem.Status ordinal into a case
 * number: RELEASE_WAITING 1, DELIVERY_PROCESSING 2, DELIVERY_COMPLETED 3, EXCHANGE_REJECTED 4,
 * RETURN_REJECTED 5, EXCHANGE_CANCELED 6 and RETURN_CANCELED 7. Each write is guarded on its own,
 * so a NoSuchFieldError skips only that slot.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;

public abstract class StatusSwitchMapThree {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$Status;

    static {
        // There is one slot per Status constant, and every status with no case here keeps the
        // value 0.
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
