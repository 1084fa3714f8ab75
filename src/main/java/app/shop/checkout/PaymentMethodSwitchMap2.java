/*
 * Maps a PaymentMethod's ordinal to a case number: GRAB_PAY 1, MOMO 2, SHOPEE_PAY 3, MERCADO_PAGO
 * 4, NAVER_PAY 5, and 0 for every other constant, since the array starts zeroed.
 */
package app.shop.checkout;

import co.valmetro.weply.entity.PaymentMethod;

// Ordinal lookup table for switches over PaymentMethod
public abstract class PaymentMethodSwitchMap2 {
    public static final int[] $SwitchMap$co$benx$weply$entity$PaymentMethod;

    static {
        int[] map = new int[PaymentMethod.values().length];
        // Each entry is guarded, so a constant missing at run time keeps its slot at 0 instead of
        // stopping class initialization.
        try {
            map[PaymentMethod.GRAB_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.MOMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.SHOPEE_PAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.MERCADO_PAGO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.NAVER_PAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$PaymentMethod = map;
    }
}
