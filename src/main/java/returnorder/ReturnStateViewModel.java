/*
 * A view model whose only state is its own EventLiveData, created with each instance.
 */
package returnorder;

import app.artist.ArtistShopSessionBase;
import root.detect.EventLiveData;

public final class ReturnStateViewModel extends ArtistShopSessionBase {
    public final EventLiveData eventData;

    public ReturnStateViewModel() {
        EventLiveData eventLiveData = new EventLiveData();
        this.eventData = eventLiveData;
    }
}
