/*
 * A view model that gives each instance its own EventLiveData. Every instance also refers to the
 * one shared ShippingSingles.INSTANCE.
 */
package ralrovel;

import app.artist.ArtistShopRepository;
import app.artist.ArtistShopSessionBase;
import root.detect.EventLiveData;
import app.async.jobs.ShippingSingles;

public final class CurrencyViewModel extends ArtistShopSessionBase implements ArtistShopRepository {
    public final EventLiveData eventData;
    public final ShippingSingles singles;

    /**
     * Nothing is passed in; both fields are set here and never reassigned.
     */
    public CurrencyViewModel() {
        EventLiveData eventLiveData = new EventLiveData();
        this.eventData = eventLiveData;
        this.singles = ShippingSingles.INSTANCE;
    }
}
