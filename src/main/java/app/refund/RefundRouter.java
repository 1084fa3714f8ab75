/*
 * Declares no members of its own; it only extends ActivityPresenter.
 */
package app.refund;

import app.base.ActivityPresenter;

public interface RefundRouter extends ActivityPresenter {
}
