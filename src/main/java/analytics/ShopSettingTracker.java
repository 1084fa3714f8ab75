/*
 * Holds one EventLiveData for an artist shop session, created together with the object.
 */
package analytics;

import app.artist.ArtistShopSessionBase;

import root.detect.EventLiveData;

public final class ShopSettingTracker extends ArtistShopSessionBase {

    public final EventLiveData tracker;

    public ShopSettingTracker() {
        this.tracker = new EventLiveData();
    }
}
