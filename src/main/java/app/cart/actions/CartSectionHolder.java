/*
 * Implements SectionHolder by keeping a reference to its owning CartFragmentView.
 */
package app.cart.actions;

import app.cart.shipping.SectionHolder;

public final class CartSectionHolder implements SectionHolder {
    public final CartFragmentView owner;

    public CartSectionHolder(CartFragmentView owner) {
        this.owner = owner;
    }
}
