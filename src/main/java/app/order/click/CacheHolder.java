/*
 * Extends ArtistShopSessionBase with one EventLiveData, created with each holder and never
 * reassigned.
 */
package app.order.click;

import app.artist.ArtistShopSessionBase;
import root.detect.EventLiveData;

public final class CacheHolder extends ArtistShopSessionBase {
    public final EventLiveData cache = new EventLiveData();
}
