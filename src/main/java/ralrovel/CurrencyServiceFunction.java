package ralrovel;

import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import services.ServicesViewModel;

/**
 * Deferred factory: the ServicesViewModel is only requested from the presenter when invoke runs,
 * and each call asks the presenter again.
 */
public final class CurrencyServiceFunction extends Lambda implements Function0 {
    public final CurrencyFragmentPresenter presenter;

    public CurrencyServiceFunction(CurrencyFragmentPresenter currencyFragmentPresenter) {
        super(0);
        this.presenter = currencyFragmentPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ServicesViewModel) presenter.createViewModel(ServicesViewModel.class);
    }
}
