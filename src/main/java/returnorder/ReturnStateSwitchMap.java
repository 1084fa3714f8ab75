/*
 * Gives switches over ReturnOrderState their case numbers. The table is sized from values(). Slots
 * 2, 1 and 0 get cases 1, 2 and 3 in turn.
 */
package returnorder;

// Ordinal lookup table for switches over ReturnOrderState.
public abstract class ReturnStateSwitchMap {
    public static final int[] $SwitchMap$returnorder$ReturnOrderStates3;

    static {
        // Any slot not assigned stays 0 and matches no case.
        int[] table = new int[ReturnOrderState.values().length];
        try {
            ReturnOrderState state = ReturnOrderState.STATE1;
            table[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReturnOrderState state = ReturnOrderState.STATE1;
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReturnOrderState state = ReturnOrderState.STATE1;
            table[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$returnorder$ReturnOrderStates3 = table;
    }
}
