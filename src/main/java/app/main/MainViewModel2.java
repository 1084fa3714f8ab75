/*
 * View model with two per-instance EventLiveData streams, clickFlow and eventFlow, and a reference
 * to the shared ShippingSingles.INSTANCE.
 */
package app.main;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;

import root.detect.EventLiveData;

public final class MainViewModel2 extends ArtistShopSessionBase implements MainViewModelContract {
    public final ShippingSingles stateStore = ShippingSingles.INSTANCE;
    public final EventLiveData clickFlow = new EventLiveData();
    public final EventLiveData eventFlow = new EventLiveData();
}
