/*
 * Static table sized to PaymentMode's value count and filled once when the class loads.
 */
package app.core;

public abstract class PaymentSwitchMap {

    // Maps PaymentMode ordinals to switch case labels.
    public static final int[] $SwitchMap$app$core$PaymentMode;

    static {
        int[] ordinals = new int[PaymentMode.values().length];
        // Entries not set stay 0; if the DEFAULT field is missing at run time, NoSuchFieldError is
        // caught and the whole table stays 0.
        try {
            PaymentMode mode = PaymentMode.DEFAULT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$PaymentMode = ordinals;
    }
}
