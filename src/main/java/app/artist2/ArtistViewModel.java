/*
 * View model that keeps a reference to the shared ShippingSingles INSTANCE and owns its own
 * EventLiveData, created fresh for each instance.
 */
package app.artist2;

import app.artist.ArtistShopRepository;
import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;

import root.detect.EventLiveData;

public final class ArtistViewModel extends ArtistShopSessionBase implements ArtistShopRepository {

    public final ShippingSingles events;
    public final EventLiveData disposables;

    public ArtistViewModel() {
        this.events = ShippingSingles.INSTANCE;
        this.disposables = new EventLiveData();
    }
}
