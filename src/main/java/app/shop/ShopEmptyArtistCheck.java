/*
 * Acts as one of two no-argument actions on a shop presenter, picked by type. Type 0 asks the
 * presenter for a BadgeViewModel and returns it. Any other type reloads the shop when it has no
 * artists, then returns Unit.
 */
package app.shop;

import app.main.BadgeViewModel;
import app.support.LambdaBase;
import co.valmetro.weply.screen.shop.ShopFragmentPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopEmptyArtistCheck extends LambdaBase implements Function0 {
    public final int type;
    public final ShopFragmentPresenter presenter;

    public ShopEmptyArtistCheck(ShopFragmentPresenter presenter, int type) {
        super(0);
        this.type = type;
        this.presenter = presenter;
    }

    public final void checkArtists() {
        // Does nothing when at least one artist is present. Marking the presenter initialized
        // comes before the refresh, so the refresh already runs with that flag set.
        if (this.presenter.shop.getArtistList().isEmpty()) {
            this.presenter.setInitialized(true);
            this.presenter.refreshShopData(true);
        }
    }

    @Override
    public final Object invoke() {
        // The return type varies by type code, so callers must know which kind they built.
        switch (this.type) {
            case 0:
                return (BadgeViewModel) this.presenter.createViewModel(BadgeViewModel.class);
            default:
                checkArtists();
                return Unit.INSTANCE;
        }
    }
}
