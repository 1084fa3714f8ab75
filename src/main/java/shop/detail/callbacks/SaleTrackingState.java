/*
 * Extends ArtistShopSessionBase with state created at construction: three EventLiveData channels,
 * a CompositeDisposable, a ShippingSingles, and sale and cart repositories. It also offers a login
 * that delegates to SaleRepositoriesKt.signIn.
 */
package shop.detail.callbacks;

import app.artist.ArtistShopSessionBase;
import app.async.jobs.ShippingSingles;
import io.reactivex.disposables.CompositeDisposable;
import root.detect.EventLiveData;

public final class SaleTrackingState extends ArtistShopSessionBase {
    public final EventLiveData pendingEvents = new EventLiveData();
    public final EventLiveData errorEvents = new EventLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ShippingSingles tracker = new ShippingSingles();
    public final EventLiveData stateEvents = new EventLiveData();
    public final SaleRepository saleRepository = new SaleRepository();
    public final CartRepository cartRepository = new CartRepository();

    /**
     * Returns the Single from signIn as is; this method adds no subscription or scheduling.
     */
    public io.reactivex.Single<co.evlera.account.external.model.EvleraToken> login(android.content.Context context) {
        return SaleRepositoriesKt.signIn(context);
    }

    public SaleTrackingState() {
    }
}
