package billing

import android.content.Intent
import app.billing.register.RegisterBillingAddressView
import app.config.AppConfig
import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter

/**
 * The billing form's request callbacks, by kind: 0 the countries without postal codes loaded; 4
 * and 6 an address saved (added, edited): its invalid fields go to the form, else it is the
 * screen's result; 5 and 7 the save failed.
 */
class PresenterFunction(val presenter: RegisterBillingAddressPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                presenter.unsupportedPostalCodeCountries = value as UnsupportedPostalCodeCountriesProperty
                presenter.releaseLock()
                RegisterBillingAddressPresenter.bindModeViews(presenter)
            }
            4, 6 -> {
                val address = value as UserBillingAddress
                presenter.releaseLock()
                if (address.isInvalidAddress) {
                    (presenter.activity.getBindingView() as RegisterBillingAddressView)
                        .showInvalidAddressErrors(address.invalidAddressTypes, AppConfig.language)
                } else {
                    presenter.setResultIntent(Intent().putExtra("billingAddress", UserBillingAddressParcel(address)))
                    presenter.finishActivity()
                }
            }
            else -> presenter.handleError(value as Throwable)
        }
        return Unit
    }
}
