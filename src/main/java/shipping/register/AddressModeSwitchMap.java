/*
 * Builds a table indexed by ShippingAddressMode ordinal where slot 0 holds 1 and slot 1 holds 2;
 * any further slots stay 0.
 */
package shipping.register;

public abstract class AddressModeSwitchMap {
    public static final int[] $SwitchMap$shipping$register$ShippingAddressMode;

    static {
        int[] iArr = new int[ShippingAddressMode.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that entry.
        try {
            ShippingAddressMode shippingAddressMode = ShippingAddressMode.INSERT;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ShippingAddressMode shippingAddressMode2 = ShippingAddressMode.INSERT;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$shipping$register$ShippingAddressMode = iArr;
    }
}
