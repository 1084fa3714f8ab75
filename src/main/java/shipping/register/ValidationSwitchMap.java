/*
 * Holds tables indexed by enum ordinal that turn enum values into small case numbers. The
 * ShippingAddressMode table maps slot 1 to 1 and slot 0 to 2. The InvalidAddressType table numbers
 * eight error kinds from 1 to 8 by their ordinals. The static block also fills tables for
 * SelectionMode and NameOrder.
 */
package shipping.register;

import co.valmetro.weply.entity.UserShippingAddress;

import app.locale.NameOrder;

import selection.SelectionMode;

public abstract class ValidationSwitchMap {
    public static final int[] $SwitchMap$shipping$register$ShippingAddressMode;
    public static final int[] $SwitchMap$co$benx$weply$entity$UserShippingAddress$InvalidAddressType;

    static {
        // Each array is as long as the enum's value count, and any slot without an entry stays 0.
        int[] iArr = new int[ShippingAddressMode.values().length];
        try {
            // Each write has its own try, so a NoSuchFieldError skips only that entry; an index
            // past the array's end is not caught.
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ShippingAddressMode shippingAddressMode = ShippingAddressMode.INSERT;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[SelectionMode.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$shipping$register$ShippingAddressMode = iArr;
        // Here each slot comes from the constant's ordinal rather than a fixed position, so
        // SHIPPING_TIN_ERROR's slot holds 8 wherever that constant sits in the enum.
        int[] iArr3 = new int[UserShippingAddress.InvalidAddressType.values().length];
        try {
            iArr3[UserShippingAddress.InvalidAddressType.PHONE_NUMBER_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.FIRST_NAME_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.LAST_NAME_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.ADDRESS_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.SUB_ADDRESS_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.LOCALITY_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.ADMINISTRATIVE_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[UserShippingAddress.InvalidAddressType.SHIPPING_TIN_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$co$benx$weply$entity$UserShippingAddress$InvalidAddressType = iArr3;
        // The SelectionMode table above and this NameOrder table follow the same pattern: slot 0
        // holds 1, and for NameOrder slot 1 holds 2.
        int[] iArr4 = new int[NameOrder.values().length];
        try {
            iArr4[0] = 1;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            NameOrder nameOrder = NameOrder.FIRST_LAST;
            iArr4[1] = 2;
        } catch (NoSuchFieldError unused13) {
        }
    }
}
