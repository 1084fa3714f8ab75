/*
 * Error callback for loading the countries without postal code support. It ignores its argument,
 * gives the presenter the default list, releases the presenter's lock and rebinds its mode views.
 */
package app.billing.register;

import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty;
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter;

import app.support.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsupportedPostalCodeHandler extends LambdaBase implements Function1 {
    public final RegisterBillingAddressPresenter presenter;

    public UnsupportedPostalCodeHandler(RegisterBillingAddressPresenter registerBillingAddressPresenter) {
        super(1);
        this.presenter = registerBillingAddressPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // On failure, fall back to the default country list.
        UnsupportedPostalCodeCountriesProperty companion = UnsupportedPostalCodeCountriesProperty.Companion.getDefault();
        // Assigned before releaseLock and bindModeViews so the rebound views already read the
        // default list.
        this.presenter.unsupportedPostalCodeCountries = companion;
        this.presenter.releaseLock();
        RegisterBillingAddressPresenter.bindModeViews(this.presenter);
        return Unit.INSTANCE;
    }
}
