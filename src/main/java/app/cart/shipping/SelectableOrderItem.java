/*
 * The contract for a cart line that can be checked, counted and priced, and that can be made
 * unselectable or disabled.
 */
package app.cart.shipping;

import java.math.BigDecimal;

public interface SelectableOrderItem {
    boolean isChecked();

    int getQuantity();

    BigDecimal getTotalPrice();

    boolean isSelectable();

    void setCheck(boolean checked);

    boolean isEnabled();
}
