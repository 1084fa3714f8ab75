/*
 * Dispatches the results of the register screen's asynchronous calls by the type fixed at
 * construction. The Any? invoke casts the value to what each type expects: postal-code support
 * settings for 0, a String base for the terms page for 2, UPS credentials that start an
 * address-validation request for 8, and a UserShippingAddress for any other even type. Odd types
 * 1, 3, 5, 7 and 9 forward the value to the Throwable overload, which releases the lock for 5 and
 * 7 and hands every other type to BaseExceptionPresenter. A value of the wrong class throws
 * ClassCastException at the cast.
 */
package shipping.register

import android.content.Intent
import app.billing.register.WebIntents
import app.config.AppConfig
import app.data.mapping.AddressValidationRequest
import app.webview.WebActivityKey
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UPSAccessLicenseProperty
import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import app.billing.register.WebIntents as WebActivity
import api.ApiGateway

class RegisterShippingCallback(presenter: RegisterShippingPresenter, type: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    private val type: Int
    private val presenter: RegisterShippingPresenter

    init {
        this.presenter = presenter
        this.type = type
    }

    /**
     * For every type, an invalid address shows its invalid types in AppConfig.language and
     * releases the lock. Only types other than 4 and 6 act on a valid address, parceling it under
     * the "shippingAddress" extra as the result intent and finishing the screen.
     */
    fun handleAddress(address: UserShippingAddress) {
        when (type) {
            4, 6 -> {
                if (address.isInvalidAddress) {
                    (RegisterShippingPresenter.viewOf(presenter) as RegisterShippingView).showInvalidAddressTypes(address.invalidAddressTypes, AppConfig.language)
                    presenter.releaseLock()
                }
            }
            else -> {
                if (address.isInvalidAddress) {
                    val invalidAddressTypes = address.invalidAddressTypes
                    val language = AppConfig.language
                    (RegisterShippingPresenter.viewOf(presenter) as RegisterShippingView).showInvalidAddressTypes(invalidAddressTypes, language)
                    presenter.releaseLock()
                } else {
                    val intent = Intent().putExtra("shippingAddress", UserShippingAddressParcel(address))
                    presenter.setResultIntent(intent)
                    presenter.finishActivity()
                }
            }
        }
    }

    /**
     * Every branch returns Unit except 8, which returns the validation request, so a caller can
     * chain that request.
     */
    override fun invoke(o1: Any?): Any? {
        when (type) {
            0 -> {
                presenter.unsupportedPostalCodeCountries = o1 as UnsupportedPostalCodeCountriesProperty
                presenter.releaseLock()
                RegisterShippingPresenter.applyPostalCodeSupport(presenter)
                return Unit
            }
            1, 3, 5, 7, 9 -> {
                // The cast makes Kotlin pick the Throwable overload below rather than recurse into
                // this one.
                invoke(o1 as Throwable)
                return Unit
            }
            2 -> {
                // The value is used as a prefix: a base of "x/" gives
                // "x/static/terms/usage-shipping", and without a trailing slash the path runs
                // straight into the base.
                val url: String = (o1 as String) + "static/terms/usage-shipping"
                val transitionType = WebActivity.transitionType
                // Opens the web page titled with the privacy-policy string, for a result under
                // request code 10004.
                presenter.startActivityForResult(WebIntents.createIntent(presenter.activity.hostContext, presenter.getStringRes(R.string.t_collect_privacy_policy), url, WebActivityKey.CLOSE, false, 48), 10004)
                return Unit
            }
            8 -> {
                val property = o1 as UPSAccessLicenseProperty
                val accessLicenseNumber = ApiGateway.orEmpty(property.accessLicenseNumber)
                val userName = ApiGateway.orEmpty(property.userName)
                val password = ApiGateway.orEmpty(property.password)
                val interactor: ShippingAddressInteractor = presenter.domainInterface as ShippingAddressInteractor
                val shippingAddress: UserAddress = presenter.shippingAddress.address
                val validator = interactor.validator
                // Validates the screen's current address with the license number, user name and
                // password, using the interactor's validator repository.
                return ApiGateway.call(AddressValidationRequest(accessLicenseNumber, userName, password, validator, shippingAddress))
            }

            else -> {
                handleAddress(o1 as UserShippingAddress)
                return Unit
            }
        }
    }

    operator fun invoke(p0: Throwable?) {
        when (type) {
            5 -> presenter.releaseLock()
            7 -> {
                presenter.releaseLock()
                RegisterShippingPresenter.resetTinAndScroll(presenter)
            }
            else -> {
                // Reached by types 1, 3 and 9 and any other tag. The throwable must be non-null
                // here.
                BaseExceptionPresenter.handleException(this.presenter, p0!!, false, 6)
            }
        }
    }
}
