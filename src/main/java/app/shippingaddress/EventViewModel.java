/*
 * Shop-session view model that exposes one event live data instance, created together with the
 * object.
 */
package app.shippingaddress;

import app.artist.ArtistShopSessionBase;

import root.detect.EventLiveData;

public final class EventViewModel extends ArtistShopSessionBase {
    public final EventLiveData eventSubject = new EventLiveData();
}
