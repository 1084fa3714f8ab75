/*
 * Declares no members of its own; it only extends ActivityPresenter.
 */
package app.cancel.membership;

import app.base.ActivityPresenter;

public interface OrderCallback extends ActivityPresenter {
}
