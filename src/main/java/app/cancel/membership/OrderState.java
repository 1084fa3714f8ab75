/*
 * Adds a single EventLiveData field named state to ArtistShopSessionBase.
 */
package app.cancel.membership;

import app.artist.ArtistShopSessionBase;
import root.detect.EventLiveData;

public final class OrderState extends ArtistShopSessionBase {
    public final EventLiveData state = new EventLiveData();
}
