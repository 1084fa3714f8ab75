/*
 * Builds a table from PaymentMethod ordinal to case number, CASH to 1 and NONE to 2, with every
 * other method left at 0.
 */
package app.shop.checkout;

import co.valmetro.weply.entity.PaymentMethod;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$co$benx$weply$entity$PaymentMethod;

    static {
        int[] iArr = new int[PaymentMethod.values().length];
        // If the constant is absent at run time, NoSuchFieldError is swallowed and the slot stays
        // 0.
        try {
            iArr[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PaymentMethod.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$PaymentMethod = iArr;
    }
}
