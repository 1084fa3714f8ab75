/*
 * Applies a TIN country setting to the shipping address being registered and to the form. It makes
 * sure the address has a TIN object and copies the country abbreviation into it. It then shows or
 * hides the TIN field and fills in the title, the stored code, the hint and the required flag,
 * with texts localized to AppConfig.language. Last, it passes the address to updateAddress in EDIT
 * mode.
 */
package shipping.register;

import co.valmetro.weply.entity.TINCountryProperty;
import co.valmetro.weply.entity.UserShippingAddress;
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter;

import app.base.BaseActivity2;
import app.config.AppConfig;
import app.language2.LanguagesValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TinCountryHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RegisterShippingPresenter presenter;

    public TinCountryHandler(RegisterShippingPresenter registerShippingPresenter) {
        super(1);
        this.presenter = registerShippingPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TINCountryProperty tINCountryProperty = (TINCountryProperty) obj;
        RegisterShippingPresenter registerShippingPresenter = this.presenter;
        UserShippingAddress userShippingAddress = registerShippingPresenter.shippingAddress;
        UserShippingAddress.TIN tin = userShippingAddress.getTin();
        UserShippingAddress userShippingAddress2 = registerShippingPresenter.shippingAddress;
        // A missing TIN is created first, so the abbreviation set below has an object to go into.
        if (tin == null) {
            userShippingAddress2.setTin(new UserShippingAddress.TIN(null, null, 3, null));
        }
        UserShippingAddress.TIN tin2 = userShippingAddress2.getTin();
        if (tin2 != null) {
            tin2.setAbbreviation(tINCountryProperty.getAbbreviation());
        }
        BaseActivity2 baseActivity2 = registerShippingPresenter.activity;
        // The binding view is cast to TinFieldView and then to RegisterShippingView, so it must be
        // both types or a ClassCastException is thrown.
        TinFieldView tinFieldView = (TinFieldView) baseActivity2.getBindingView();
        boolean visible = tINCountryProperty.getVisible();
        RegisterShippingView registerShippingView = (RegisterShippingView) tinFieldView;
        registerShippingView.setTinVisible(visible);
        TinFieldView tinFieldView2 = (TinFieldView) baseActivity2.getBindingView();
        LanguagesValue title = tINCountryProperty.getTitle();
        // A null title gives a null label; the hint below follows the same rule.
        String localize = title != null ? title.localize(AppConfig.language) : null;
        UserShippingAddress.TIN tin3 = userShippingAddress2.getTin();
        // The code shown is the one already stored on the address TIN; the setting only changes
        // the abbreviation.
        String code = tin3 != null ? tin3.getCode() : null;
        LanguagesValue hint = tINCountryProperty.getHint();
        String str;
        if (hint != null) {
            str = hint.localize(AppConfig.language);
        } else {
            str = null;
        }
        boolean required = tINCountryProperty.getRequired();
        RegisterShippingView registerShippingView2 = (RegisterShippingView) tinFieldView2;
        registerShippingView2.setTinInfo(localize, code, str, required);
        // This runs last, so the update sends the abbreviation set above; the result goes to a
        // RegisterShippingCallback created with mode 4.
        registerShippingPresenter.updateAddress(ShippingAddressMode.EDIT, userShippingAddress2, new RegisterShippingCallback(registerShippingPresenter, 4));
        return Unit.INSTANCE;
    }
}
