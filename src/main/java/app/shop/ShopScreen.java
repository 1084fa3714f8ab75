/*
 * Declares no members of its own; it only extends BasePresenter2.
 */
package app.shop;

import app.base.BasePresenter2;

public interface ShopScreen extends BasePresenter2 {
}
