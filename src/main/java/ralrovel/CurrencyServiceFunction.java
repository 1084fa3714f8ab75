/*
 * A zero-argument function that, on each invoke, asks the presenter to create an
 * app.servicesetting.CurrencyViewModel. It returns the result cast to that type.
 */
package ralrovel;

import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.servicesetting.CurrencyViewModel;

public final class CurrencyServiceFunction extends Lambda<CurrencyViewModel> implements Function0<CurrencyViewModel> {
    public final CurrencyFragmentPresenter presenter;

    public CurrencyServiceFunction(CurrencyFragmentPresenter currencyFragmentPresenter) {
        // The arity of 0 matches Function0.
        super(0);
        this.presenter = currencyFragmentPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CurrencyViewModel invoke() {
        // Each call goes back to the presenter, and this class keeps no instance of its own.
        return (CurrencyViewModel) presenter.createViewModel(CurrencyViewModel.class);
    }
}
