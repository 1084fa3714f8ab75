package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;

/** The order detail's switch over an item's status: 1 a denied exchange, 2 a denied return, 0 any other. */
public final class OrderStatusMapping {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$Status;

    static {
        int[] iArr = new int[OrderItem.Status.values().length];
        iArr[OrderItem.Status.EXCHANGE_REJECTED.ordinal()] = 1;
        iArr[OrderItem.Status.RETURN_REJECTED.ordinal()] = 2;
        $SwitchMap$co$benx$weply$entity$OrderItem$Status = iArr;
    }
}
