/*
 * Adds a single EventLiveData field named state to ArtistShopSessionBase.
 */
package app.cart;

import app.artist.ArtistShopSessionBase;
import root.detect.EventLiveData;

public final class CartState extends ArtistShopSessionBase {
    public final EventLiveData state = new EventLiveData();
}
