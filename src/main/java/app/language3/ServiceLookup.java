/*
 * A no-argument function that, each time it is invoked, asks the language presenter to create a
 * CurrencyViewModel.
 */
package app.language3;

import co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter;

import kotlin.jvm.functions.Function0;

import app.servicesetting.CurrencyViewModel;
import app.support.LambdaBase;

public final class ServiceLookup extends LambdaBase implements Function0<CurrencyViewModel> {
    public final LanguageFragmentPresenter presenter;

    public ServiceLookup(LanguageFragmentPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final CurrencyViewModel invoke() {
        // The result is cast to CurrencyViewModel; any other type throws ClassCastException.
        return (CurrencyViewModel) this.presenter.createViewModel(CurrencyViewModel.class);
    }
}
