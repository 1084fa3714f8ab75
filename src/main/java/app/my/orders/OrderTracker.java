/*
 * Marker interface that adds no members of its own to ActivityPresenter.
 */
package app.my.orders;

import app.base.ActivityPresenter;

public interface OrderTracker extends ActivityPresenter {
}
