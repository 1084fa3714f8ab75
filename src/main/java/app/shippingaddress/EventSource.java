/*
 * Marker interface that adds no members to the activity presenter contract.
 */
package app.shippingaddress;

import app.base.ActivityPresenter;

public interface EventSource extends ActivityPresenter {
}
