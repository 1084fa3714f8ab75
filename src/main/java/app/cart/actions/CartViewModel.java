/*
 * Holds cart screen state: three event streams, a shared items state and a container for
 * subscriptions.
 */
package app.cart.actions;

import app.my.MyRepositoryProvider;
import app.async.jobs.ShippingSingles;
import io.reactivex.disposables.CompositeDisposable;
import root.detect.EventLiveData;

public final class CartViewModel extends MyRepositoryProvider implements CartView {

    public final EventLiveData pendingEvents = new EventLiveData();

    /**
     * Points to the single ShippingSingles instance, so every CartViewModel shares it.
     */
    public final ShippingSingles itemsState = ShippingSingles.INSTANCE;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final EventLiveData errorEvents = new EventLiveData();

    public final EventLiveData loadingEvents = new EventLiveData();
}
