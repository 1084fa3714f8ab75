/*
 * Gives switches over UserShippingAddress.InvalidReasonType their case numbers.
 * NOT_SUPPORTED_PICKUP_COUNTRY gets 1, and other reasons stay 0 and match no case.
 */
package shop.shipping;

import co.valmetro.weply.entity.UserShippingAddress;

// Ordinal lookup table for switches over UserShippingAddress.InvalidReasonType.
public abstract class InvalidAddressSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$UserShippingAddress$InvalidReasonType;

    static {
        int[] table = new int[UserShippingAddress.InvalidReasonType.values().length];
        try {
            table[UserShippingAddress.InvalidReasonType.NOT_SUPPORTED_PICKUP_COUNTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$UserShippingAddress$InvalidReasonType = table;
    }
}
