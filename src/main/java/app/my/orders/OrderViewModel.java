/*
 * View model whose only state beyond its base class is one EventLiveData, created fresh for each
 * instance.
 */
package app.my.orders;

import app.artist.ArtistShopSessionBase;

import root.detect.EventLiveData;

public final class OrderViewModel extends ArtistShopSessionBase {

    public final EventLiveData disposables;

    public OrderViewModel() {
        this.disposables = new EventLiveData();
    }
}
