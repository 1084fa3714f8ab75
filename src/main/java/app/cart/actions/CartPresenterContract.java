/*
 * Declares the cart presenter contract as BasePresenter2 with no members of its own.
 */
package app.cart.actions;

import app.base.BasePresenter2;

public interface CartPresenterContract extends BasePresenter2 {
}
