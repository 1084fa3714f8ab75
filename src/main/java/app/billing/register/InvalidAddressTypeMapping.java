/*
 * A static initializer fills three int arrays, each sized to an enum's constant count, mapping a
 * slot to a case number starting at 1. Each assignment sits in its own try, so a NoSuchFieldError
 * from a missing constant skips only that entry. Only the InvalidAddressType table is stored in a
 * field; the AddressEditMode and NameOrder tables stay local.
 */
package app.billing.register;

import app.address.NameOrder;
import co.valmetro.weply.entity.UserBillingAddress;

// Ordinal lookup tables for switch statements over these enums.
public abstract class InvalidAddressTypeMapping {
    public static final int[] invalidAddressTypeSwitchMap;

    static {
        int[] editModes = new int[AddressEditMode.values().length];
        try {
            // Indexed by the fixed positions 1 and 0 rather than by ordinal().
            editModes[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AddressEditMode insert = AddressEditMode.INSERT;
            editModes[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] invalidAddressTypes = new int[UserBillingAddress.InvalidAddressType.values().length];
        try {
            // For example, PHONE_NUMBER_ERROR's ordinal slot holds 1 and SUB_ADDRESS_ERROR's holds
            // 5; a constant not listed keeps the default 0.
            invalidAddressTypes[UserBillingAddress.InvalidAddressType.PHONE_NUMBER_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            invalidAddressTypes[UserBillingAddress.InvalidAddressType.FIRST_NAME_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            invalidAddressTypes[UserBillingAddress.InvalidAddressType.LAST_NAME_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            invalidAddressTypes[UserBillingAddress.InvalidAddressType.ADDRESS_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            invalidAddressTypes[UserBillingAddress.InvalidAddressType.SUB_ADDRESS_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        invalidAddressTypeSwitchMap = invalidAddressTypes;
        int[] nameOrders = new int[NameOrder.values().length];
        try {
            nameOrders[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            NameOrder firstLast = NameOrder.FIRST_LAST;
            nameOrders[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
