/*
 * Drives a screen that adds a new billing address or edits an existing one, keeping one mutable
 * UserBillingAddress that every step reads and writes. onReceiveIntent picks the mode from the
 * launching intent, seeds the address and flags, locks the form and starts a request for the
 * unsupported postal code list. Picker screens report back through onActivityResult, which unlocks
 * the form and copies the returned country, address or shipping contact into the address.
 * Submitting runs validateAddress, which may first show a confirmation dialog, then
 * saveBillingAddress, which trims the fields and sends an insert or an update depending on the
 * mode. The isLocked flag, released through releaseLock, is checked by validateAddress,
 * saveBillingAddress and openCountrySelection, which all return early while it is set.
 */
package co.valmetro.weply.screen.common.billing_address.register

import app.cart.actions.FunctionAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import billing.AddressConfirmListener
import app.billing.register.BillingAddressHost
import app.billing.register.BillingAddressLogger
import app.billing.register.BillingAddressViewModel
import billing.Mode
import billing.PresenterFunction
import app.billing.register.RegisterBillingAddressView
import app.billing.register.UnsupportedPostalCodeHandler
import calls.RequestCallable
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.parcel.UserAddressParcel
import co.valmetro.weply.entity.parcel.UserBillingAddressParcel
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.worker.ActivityArgs
import app.config.AppConfig
import countries.CountryNameResolver
import app.databinding.RegisterAddressBinding
import app.common.AppHelpers
import app.base.ActivityPresenter
import app.base.BaseActivity2
import observers.CallbackObserver
import operators.ObserveOnSingle
import app.util.CountryCode
import requests.RepositoryCall
import app.data.mapping.ResponseMapper2
import app.artist.SafeRunner
import scheduling.Schedulers
import tracking.AddressTracker
import api.ApiGateway

/**
 * Presenter for the billing address form; its state lives in the mode, the default-address flags
 * and the billingAddress instance, and the view is reached through the activity's binding.
 */
class RegisterBillingAddressPresenter(
    activity: BaseActivity2,
    domainInterface: BillingAddressViewModel,
) :
    BaseExceptionPresenter<BillingAddressHost, BillingAddressViewModel>(activity, domainInterface),
    ActivityPresenter {

    companion object {
        // Applies the current mode to the toolbar title, delete button and default-address label.
        @JvmStatic
        fun bindModeViews(presenter: RegisterBillingAddressPresenter) {
            // Each binding access below casts the activity's binding view to the register form, so
            // this is only valid while that form is the bound view.
            val activity = presenter.activity.bindingView as RegisterBillingAddressView

            // The delete action is hidden while inserting, because there is no saved address yet
            // to remove.
            if (presenter.mode == Mode.INSERT) {
                with(activity.binding as RegisterAddressBinding) {
                    deleteTextView.visibility = View.GONE
                }
            } else {
                with(activity.binding as RegisterAddressBinding) {
                    deleteTextView.visibility = View.VISIBLE
                }
            }

            with(presenter) {
                val userBillingAddress = billingAddress

                when (mode) {
                    Mode.INSERT -> {
                        activity.binding.toolbarView.setTitleText(getStringRes(R.string.add_billing_address))

                        // The country is only applied when one is already set, so a fresh address
                        // with a blank code leaves the country and calling-code fields as the view
                        // has them.
                        if (userBillingAddress.address.countryCode.isNotBlank()) {
                            setCountryAndCallingCode(
                                userBillingAddress.address.countryCode,
                                userBillingAddress.address.postalCode
                            )
                        }

                        // When inserting, the default label is shown only if the caller asked for
                        // it through isDefaultAddressVisible.
                        activity.binding.defaultTextView.visibility =
                            if (isDefaultAddressVisible) View.VISIBLE else View.GONE
                    }
                    Mode.EDIT -> {
                        activity.binding.toolbarView.setTitleText(getStringRes(R.string.edit_billing_address))

                        // Fills every form field from the address that onReceiveIntent loaded from
                        // the intent parcel.
                        activity.bindBillingAddress(
                            userBillingAddress,
                            BaseDefaultSettingPresenter.getShopTypeOrDefault(presenter)
                        )

                        // When editing, the label is hidden for an address that is already the
                        // default, since there is nothing left to make default.
                        activity.binding.defaultTextView.visibility =
                            if (isDefaultAddress) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    val guard = AddressTracker()

    /** The screen's form. */
    private val billingView: RegisterBillingAddressView get() = activity.getBindingView() as RegisterBillingAddressView

    /**
     * Starts as INSERT and is overwritten in onReceiveIntent; the mode decides the toolbar title,
     * which request saveBillingAddress sends and the logging flag.
     */
    var mode: Mode = Mode.INSERT
    @JvmField var unsupportedPostalCodeCountries: UnsupportedPostalCodeCountriesProperty? = null
    var isDefaultAddress = false
    var isDefaultAddressVisible = false

    /**
     * One instance for the life of the presenter, mutated in place by the intent, picker results,
     * country changes and saves, and never replaced.
     */
    val billingAddress = UserBillingAddress()

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        // The extra is matched case-insensitively against the Mode names, so "edit" gives EDIT,
        // while an unknown value such as "update" makes valueOf throw, which runCatching turns
        // into null.
        val requestedMode = intent?.getStringExtra("mode")
            ?.let { input -> runCatching { Mode.valueOf(input.uppercase()) }.getOrNull() }

        // A missing intent or an unreadable mode ends the screen through finishActivity instead of
        // showing an empty form.
        if (intent != null && requestedMode != null) {
            mode = requestedMode
            when (mode) {
                Mode.INSERT -> {
                    // Only INSERT copies the isDefault flag into the address itself and reads
                    // isDefaultAddressVisible; in EDIT the address comes from the parcel and the
                    // flag is kept only on the presenter.
                    isDefaultAddress =
                        (intent.getBooleanExtra("isDefault", false))
                    billingAddress.isDefaultAddress = isDefaultAddress
                    isDefaultAddressVisible =
                        intent.getBooleanExtra("isDefaultAddressVisible", false)
                }
                Mode.EDIT -> {
                    intent.getParcelableExtra<UserBillingAddressParcel>("billingAddress")
                        ?.let { argument -> billingAddress.setBillingAddress(argument.userBillingAddress) }
                    isDefaultAddress =
                        (intent.getBooleanExtra("isDefault", false))
                }
            }
            // The form stays locked while the postal code request is pending, so submit and
            // country selection do nothing until releaseLock runs.
            isLocked = true
            billingView.binding.nameView.setEvleraLanguage(AppConfig.language)

            // The request's result is delivered on the main thread, so both handlers below may
            // touch views.
            val single = ObserveOnSingle(
                ApiGateway.call { api: api.WeplyApi -> ResponseMapper2.unsupportedPostalCodesLoader.request(api) },
                Schedulers.mainThread(),
                0,
            )
            val observer = CallbackObserver(
                0,
                FunctionAdapter(5, PresenterFunction(this, 0)),
                FunctionAdapter(6, UnsupportedPostalCodeHandler(this)),
            )
            // Subscribing before addDisposable means the presenter's disposables own the observer
            // and can cancel it later.
            single.subscribe(observer)
            addDisposable(observer)
            // Set only on a good launch; onStart and onResume clear it again.
            exitRequested = true
        } else {
            finishActivity()
        }
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onResume() {
        // The flag is read once without the lock and again inside it, so it is cleared only by one
        // thread and only while the activity is neither finishing nor destroyed.
        if (exitRequested) {
            synchronized(this) {
                if (isFinishingOrDestroyed.not() && exitRequested) {
                    exitRequested = false
                }
            }
        }

        // The mode check repeats on every resume, so the logged flag follows the current mode;
        // identity comparison is equivalent to equality for enum constants.
        val isEdit = mode === Mode.EDIT
        SafeRunner.tryBlock(BillingAddressLogger(2, isEdit))
    }

    override fun onStart() {
        if (exitRequested) {
            synchronized(this) {
                if (isFinishingOrDestroyed.not() && exitRequested) {
                    exitRequested = false
                }
            }
        }

        // Same clearing and logging as onResume, repeated here so that it also runs when the
        // activity starts.
        val isEdit = mode === Mode.EDIT
        SafeRunner.tryBlock(BillingAddressLogger(2, isEdit))
    }

    override fun onPause() {
    }

    override fun handleBackPressed(): Boolean {
        // Always false, so the activity's own back always runs.
        return false
    }

    /**
     * Only the names, the detail line and the phone number come from the caller; street, city,
     * state and postal code are taken from the address already stored by the pickers.
     */
    fun submitAddress(firstName: String, lastName: String, subThoroughfare: String, phoneNumber: String) {
        with ( billingAddress) {
            validateAddress(firstName, lastName, address.thoroughfare, subThoroughfare, address.locality, address.administrativeArea, address.postalCode, phoneNumber)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The lock is released before the request code is checked, so any returning screen unlocks
        // the form, including a cancelled one.
        releaseLock()

        with(billingAddress) {
            when (requestCode) {
                // Request codes 10000, 10002 and 10003 are handled the same way: the picked
                // address replaces the stored one, fills the form and scrolls to it; a missing
                // parcel returns from the whole method.
                10000 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val parcel = intent.getParcelableExtra<UserAddressParcel>("address")
                        val a = parcel?.userAddress ?: return
                        address.setAddress(a)
                        billingView.fillAddress(a)
                        billingView.scrollToAddressView()
                    }
                }
                10001 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        // A result without a country code passes an empty string, which then falls
                        // back to the US calling code in setCountryAndCallingCode.
                        setCountryAndCallingCode(
                            intent.getStringExtra("selectedCountryCode") ?: "",
                            intent.getStringExtra("countryCallingCode")
                        )
                    }
                }
                10002 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val parcel = intent.getParcelableExtra<UserAddressParcel>("address")
                        val a = parcel?.userAddress ?: return
                        address.setAddress(a)
                        billingView.fillAddress(a)
                        billingView.scrollToAddressView()
                    }
                }
                10003 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val parcel = intent.getParcelableExtra<UserAddressParcel>("address")
                        val a = parcel?.userAddress ?: return
                        address.setAddress(a)
                        billingView.fillAddress(a)
                        billingView.scrollToAddressView()
                    }
                }
                // Copies name, address and phone number from a chosen shipping address.
                10005 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val parcel =
                            intent.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                        val a = parcel?.userShippingAddress ?: return

                        // The names, address and phone number are copied into the billing address,
                        // then the whole form is rebound so every field shows the copied values.
                        firstName = a.firstName
                        lastName = a.lastName
                        address.setAddress(a.address)
                        phoneNumber.setPhoneNumber(a.phoneNumber)

                        billingView.bindBillingAddress(
                            this,
                            BaseDefaultSettingPresenter.getShopTypeOrDefault(this@RegisterBillingAddressPresenter)
                        )
                    }
                }
            }
        }
    }

    fun validateAddress(
        firstName: String,
        lastName: String,
        thoroughfare: String,
        subThoroughfare: String,
        locality: String,
        administrativeArea: String,
        zipCode: String,
        phoneNumber: String,
    ) {
        // A locked form ignores the request; otherwise a blank detail line asks for confirmation,
        // and a filled one saves at once.
        if (isLocked) {
            return
        } else if (subThoroughfare.isBlank()) {
            // Asks for confirmation before saving without a detailed address.
            AppHelpers.showConfirmationDialog(
                activity.bindingView,
                getStringRes(R.string.t_register_shipping_empty_address2_dialog_title),
                getStringRes(R.string.detailed_address_missing_message),
                getStringRes(R.string.t_ok),
                AddressConfirmListener(
                    this,
                    firstName,
                    lastName,
                    thoroughfare,
                    subThoroughfare,
                    locality,
                    administrativeArea,
                    zipCode,
                    phoneNumber
                ),
                getStringRes(R.string.t_cancel),
            )

            releaseLock()
        } else {
            // Releasing first matters because saveBillingAddress returns at once while the lock is
            // held, and then takes the lock again for its own request.
            releaseLock()

            saveBillingAddress(
                firstName,
                lastName,
                thoroughfare,
                subThoroughfare,
                locality,
                administrativeArea,
                zipCode,
                phoneNumber,
            )
        }
    }

    fun saveBillingAddress(
        firstName: String,
        lastName: String,
        streetAddress: String,
        detailAddress: String,
        city: String,
        state: String,
        zipCode: String,
        phoneNumber: String,
    ) {
        // This check and the lock after it stop a second insert or update from being sent while
        // one is in flight, for example after a double tap.
        if (isLocked) {
            return
        }
        isLocked = true

        with(billingAddress) {
            // Every value is trimmed before it is stored, so "  Jane " is saved as "Jane"; the
            // country code is not touched here and comes only from setCountryAndCallingCode.
            this.firstName = firstName.trim()
            this.lastName = lastName.trim()
            with(address) {
                thoroughfare = streetAddress.trim()
                subThoroughfare = detailAddress.trim()
                locality = city.trim()
                administrativeArea = state.trim()
                postalCode = zipCode.trim()
            }
            with(this.phoneNumber) {
                number = phoneNumber.trim()
            }

            when (mode) {
                Mode.INSERT -> {
                    // The DTO is built from the billing address after the trimmed values above
                    // have been written into it.
                    val dto = BillingAddressViewModel.toBillingAddressDto(this@with)
                    val single = ObserveOnSingle(
                        ApiGateway.call(RequestCallable(dto, 21)),
                        Schedulers.mainThread(),
                        0,
                    )
                    val observer = CallbackObserver(
                        0,
                        FunctionAdapter(7, PresenterFunction(this@RegisterBillingAddressPresenter, 4)),
                        FunctionAdapter(8, PresenterFunction(this@RegisterBillingAddressPresenter, 5)),
                    )
                    single.subscribe(observer)
                    addDisposable(observer)
                }
                Mode.EDIT -> {
                    // The update targets the id of the address loaded from the intent in EDIT
                    // mode.
                    val id: Long = this.userBillingAddressId
                    val dto = BillingAddressViewModel.toBillingAddressDto(this@with)
                    val single = ObserveOnSingle(
                        ApiGateway.call(RepositoryCall(dto, 5, id)),
                        Schedulers.mainThread(),
                        0,
                    )
                    val observer = CallbackObserver(
                        0,
                        FunctionAdapter(9, PresenterFunction(this@RegisterBillingAddressPresenter, 6)),
                        FunctionAdapter(10, PresenterFunction(this@RegisterBillingAddressPresenter, 7)),
                    )
                    single.subscribe(observer)
                    addDisposable(observer)
                }
            }

            val isEdit = mode === Mode.EDIT
            // Logged right after the request is dispatched, before its outcome is known.
            SafeRunner.tryBlock(BillingAddressLogger(0, isEdit))
        }
    }

    fun openCountrySelection() {
        // While locked, the picker is not opened; otherwise it starts with the current country and
        // calling code, and its result comes back under request code 10001.
        if (isLocked) {
            return
        }

        startActivityForResult(
            ActivityArgs.createSelectCountryIntent(
                activity.hostContext,
                billingAddress.address.countryCode,
                billingAddress.phoneNumber.countryCallingCode,
                null,
            ),
            10001,
        )
    }

    fun setCountryAndCallingCode(countryCode: String, callingCode: String?) {
        with(billingAddress) {
            address.countryCode = countryCode

            // The country name is resolved for the app's language from the code just stored, so
            // the name and the code always change together.
            address.country = CountryNameResolver.resolve(
                this@RegisterBillingAddressPresenter.activity.hostContext,
                AppConfig.language,
                address.countryCode,
            )

            // Without a given calling code, take the country's first one, falling back to the US.
            phoneNumber.countryCallingCode = callingCode
                ?: runCatching { CountryCode.valueOf(countryCode) }.getOrNull()?.callingCodes?.firstOrNull()
                ?: CountryCode.US.callingCodes.first()
        }

        with(activity) {
            // Both country views are refreshed from the stored values, so the screen shows the
            // fallback calling code when one was chosen.
            billingView.updateCountry(
                billingAddress.address.country,
                billingAddress.address.countryCode,
            )
            billingView.updatePhoneCountryCode(
                BaseDefaultSettingPresenter.getShopTypeOrDefault(this@RegisterBillingAddressPresenter),
                billingAddress.phoneNumber.countryCallingCode,
            )
        }
    }
}
