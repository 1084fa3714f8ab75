/*
 * Declares no members of its own and only extends ActivityPresenter.
 */
package app.shop.checkout;

import app.base.ActivityPresenter;

public interface PaymentAction extends ActivityPresenter {
}
