/*
 * Declares no members of its own; it only extends BasePresenter2.
 */
package app.exchangeorder;

import app.base.BasePresenter2;

public interface OrderRouter extends BasePresenter2 {
}
