/*
 * Function0 that, on each invoke, asks the captured presenter's createViewModel for a
 * CurrencyViewModel and casts the result; the zero passed to the superclass is the function's
 * arity.
 */
package app.artist2;

import co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter;

import kotlin.jvm.functions.Function0;

import app.servicesetting.CurrencyViewModel;
import app.support.LambdaBase;

public final class ArtistServiceLookup extends LambdaBase implements Function0<CurrencyViewModel> {

    public final ArtistFragmentPresenter presenter;

    public ArtistServiceLookup(ArtistFragmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final CurrencyViewModel invoke() {
        return (CurrencyViewModel) this.presenter.createViewModel(CurrencyViewModel.class);
    }
}
