package shop.detail.callbacks;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;
import attribution.AppsFlyerListener;
import root.detect.EventLiveData;

/**
 * Holds event streams and helpers for one session. Each instance creates its own, and none are
 * shared.
 */
public final class SaleTrackingState extends ArtistShopSessionBase {
    public final EventLiveData pendingEvents = new EventLiveData();
    public final EventLiveData errorEvents = new EventLiveData();
    public final AppsFlyerListener disposables = new AppsFlyerListener();
    public final ShippingSingles tracker = new ShippingSingles();
    public final EventLiveData stateEvents = new EventLiveData();

    public SaleTrackingState() {
    }
}
