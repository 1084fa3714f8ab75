/*
 * Handles a Throwable for the register-shipping presenter without inspecting it. It sets the
 * presenter's unsupported postal-code countries to the default property, releases the presenter's
 * lock and then refreshes the view.
 */
package shipping.register;

import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty;
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostalCodeErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RegisterShippingPresenter presenter;

    public PostalCodeErrorHandler(RegisterShippingPresenter registerShippingPresenter) {
        super(1);
        this.presenter = registerShippingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        RegisterShippingPresenter registerShippingPresenter = this.presenter;
        // This is set before updateView, so the refresh reads the default instead of a stale or
        // missing value.
        registerShippingPresenter.unsupportedPostalCodeCountries = UnsupportedPostalCodeCountriesProperty.Companion.getDefault();
        registerShippingPresenter.releaseLock();
        RegisterShippingPresenter.updateView(registerShippingPresenter);
        return Unit.INSTANCE;
    }
}
