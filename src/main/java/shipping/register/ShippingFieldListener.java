package shipping.register;

import app.base.ActivityPresenter;

/**
 * Declares no members of its own and only extends ActivityPresenter.
 */
public interface ShippingFieldListener extends ActivityPresenter {
}
