/*
 * Drives the screen for adding or editing one shipping address. The launching intent picks insert
 * or update mode and may seed the address. The form is configured only after the
 * unsupported-postal-code list has loaded or failed to load. The first onStart or onResume
 * afterwards checks once whether the address's country takes a tax ID (TIN). Submissions are
 * checked for consent and a filled second address line; US addresses are validated against UPS
 * first, and all addresses are then created or updated through the API. A shared lock, taken while
 * work is pending and released when it ends, blocks repeated submits.
 */
package co.valmetro.weply.screen.common.shippingaddress.register

import addresstracking.AddressTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseDefaultSettingPresenter
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserAddressParcel
import co.valmetro.weply.entity.parcel.UserShippingAddressParcel
import app.config.AppConfig
import app.util.CountryCode
import countryname.CountryNameResolver
import app.common.AppHelpers
import app.worker.ActivityArgs
import shipping.register.EnrollTracker
import shipping.register.RegisterShippingView2
import shipping.register.RegisterShippingView as RegisterShippingViewImpl
import shipping.register.ShippingAddressInteractor
import shipping.register.ShippingAddressMode
import shipping.register.ShippingFieldListener
import shipping.register.TinFieldView
import tracking.tryBlock
import app.base.BaseActivity2
import java.util.Locale
import api.WeplyApi
import app.data.mapping.ResponseMapper2
import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import app.raffle.ActionCallback
import app.worker.ActivityArgs as CountrySearchArgs
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import shipping.register.AddressValidationHandler
import shipping.register.RegisterShippingAction
import shipping.register.RegisterShippingCallback
import shipping.register.TinCountryHandler2
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

/**
 * Presenter for the register screen and listener for its form fields. It keeps the edited address
 * in shippingAddress, which the intent, the activity results and the submit path all write into
 * before anything is sent.
 */
class RegisterShippingPresenter(
    activity: BaseActivity2,
    domainInterface: ShippingAddressInteractor
) : BaseExceptionPresenter<TinFieldView,
        RegisterShippingView2>(activity, domainInterface),
    ShippingFieldListener{

    /**
     * Set from the intent's "mode" extra. INSERT is the default, but onReceiveIntent closes the
     * screen when the extra is missing or unreadable.
     */
    var mode = ShippingAddressMode.INSERT
    /**
     * Read only in INSERT mode, where it decides whether the default-address toggle is shown.
     */
    var isDefaultAddressVisible = false
    /**
     * One mutable entity filled step by step. Country changes, picked addresses and form fields
     * all write into it, and saveAddressWithMode sends it as it stands.
     */
    @JvmField val shippingAddress = UserShippingAddress()
    /**
     * In UPDATE mode a true value hides the default toggle, since the address is already the
     * default one.
     */
    var isDefaultAddress = false

    var unsupportedPostalCodeCountries: UnsupportedPostalCodeCountriesProperty? = null

    /** The same list under the name the form reads. */
    val unSupportCountryCode: UnsupportedPostalCodeCountriesProperty? get() = unsupportedPostalCodeCountries
    val blockingHelper = AddressTracker()

    /**
     * Reads the mode and the extras that belong to it. It then locks the screen and loads the
     * unsupported-postal-code list before configuring the form. Any other outcome closes the
     * activity through the finishActivity call at the end.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            val modeString = intent.getStringExtra("mode")
            if (modeString != null) {
                val mode = try {
                    // valueOf needs the exact constant name. For example, "UPDATE" resolves, while
                    // "update" throws, becomes null and leads to finishActivity.
                    ShippingAddressMode.valueOf(modeString)
                } catch (e: Exception) {
                    null
                }
                if (mode != null) {
                    this.mode = mode
                    when (mode) {
                        ShippingAddressMode.INSERT -> {
                            isDefaultAddress = intent.getBooleanExtra("isDefault", false)
                            shippingAddress.isDefaultAddress = isDefaultAddress
                            isDefaultAddressVisible = intent.getBooleanExtra("isDefaultAddressVisible", false)
                        }

                        ShippingAddressMode.UPDATE -> {
                            val userShippingAddressParcel = intent.getParcelableExtra<UserShippingAddressParcel>("shippingAddress")
                            if (userShippingAddressParcel != null) {
                                // An UPDATE intent without the parcel keeps the empty entity, so
                                // the form opens with blank fields.
                                shippingAddress.setShippingAddress(userShippingAddressParcel.userShippingAddress)
                            }
                            isDefaultAddress = intent.getBooleanExtra("isDefault", false)
                        }
                    }
                    setLocked(true)
                    val registerView = activity.bindingView as RegisterShippingViewImpl
                    registerView.binding.nameView.setEvleraLanguage(AppConfig.evleraLanguage)
                    // Both outcomes end in applyModeToView, so the form gets set up even when this
                    // list cannot be loaded. SingleObserveOn delivers either result on the main
                    // thread, where the views can be touched.
                    val request: Single<*> = ApiGateway.call { api: WeplyApi -> ResponseMapper2.unsupportedPostalCodesLoader.request(api) }
                    val single: Single<*> = SingleObserveOn(request, AndroidSchedulers.mainThread())
                    val observer = ConsumerSingleObserver({ property: UnsupportedPostalCodeCountriesProperty? ->
                        unsupportedPostalCodeCountries = property
                        applyModeToView()
                    }, { _: Throwable ->
                        applyModeToView()
                    })
                    // The cast is needed because the source is typed Single<*>.
                    single.subscribe(observer as SingleObserver<Any?>)
                    autoDispose(observer)
                    // Arms the one-time check in tryFetch, which the next onStart or onResume
                    // performs.
                    exitRequested = true
                    return
                }
            }
        }
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Runs before the request code is checked, so the lock taken when another screen was
        // opened is released whatever result comes back.
        releaseLock()
        when (requestCode) {
            // Request codes 10000, 10002 and 10003 are handled the same way. The returned address
            // is copied into the entity and the form, and the view then scrolls to the address
            // field.
            10000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val address = data.getParcelableExtra<UserAddressParcel>("address")?.userAddress
                    if(address != null) {
                        shippingAddress.address.setAddress(address)
                        val registerView = activity.bindingView as RegisterShippingViewImpl
                        registerView.fillAddress(address)
                        val targetView = registerView.scrollTargets(registerView.focusedField).addressTarget
                        // The scroll is posted 300 ms later, so it runs after the just-filled
                        // fields have been laid out rather than in the same pass.
                        targetView.postDelayed({ registerView.scrollToView(targetView) }, 300L)
                    }
                }
            }
            // Result of the country search started by openCountrySearch.
            10001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // A missing code becomes "". applyCountryCode then falls back to the US
                    // calling code if no calling code came back either.
                    val selectedCountryCode = data.getStringExtra("selectedCountryCode") ?: ""
                    val selectedCountryCallingCode = data.getStringExtra("countryCallingCode")
                    applyCountryCode(selectedCountryCode, selectedCountryCallingCode)
                    setLocked(true)
                    val interactor = domainInterface as ShippingAddressInteractor
                    // Asks whether the newly picked country takes a TIN. The answer is delivered
                    // on the main thread to the observer below, and the lock taken just before
                    // covers this lookup.
                    val source: Maybe<*> = MaybeObserveOn(interactor.fetchTinCountry(selectedCountryCode), AndroidSchedulers.mainThread())
                    val observer = MaybeCallbackObserver<Any?>(
                        ActionCallback(1, TinCountryHandler2(this)), ActionCallback(1, RegisterShippingCallback(this, 7)), RegisterShippingAction(this, 1))
                    source.subscribe(observer)
                    autoDispose(observer)
                }
            }
            10002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val address = data.getParcelableExtra<UserAddressParcel>("address")?.userAddress
                    if(address != null) {
                        shippingAddress.address.setAddress(address)
                        val registerView = activity.bindingView as RegisterShippingViewImpl
                        registerView.fillAddress(address)
                        val targetView = registerView.scrollTargets(registerView.focusedField).addressTarget
                        targetView.postDelayed({ registerView.scrollToView(targetView) }, 300L)
                    }
                }
            }
            10003 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val address = data.getParcelableExtra<UserAddressParcel>("address")?.userAddress
                    if(address != null) {
                        shippingAddress.address.setAddress(address)
                        val registerView = activity.bindingView as RegisterShippingViewImpl
                        registerView.fillAddress(address)
                        val targetView = registerView.scrollTargets(registerView.focusedField).addressTarget
                        targetView.postDelayed({ registerView.scrollToView(targetView) }, 300L)
                    }
                }
            }
        }


    }


    override fun onPause() {
    }

    /**
     * onStart and onResume both call tryFetch. Because tryFetch clears exitRequested, only the
     * first of them performs the check.
     */
    override fun onStart() {
        if(exitRequested) {
            tryFetch(true)
        }
        tryBlock(EnrollTracker.viewTracker)
    }

    override fun onResume() {

        if(exitRequested) {
            tryFetch(true)
        }
        tryBlock(EnrollTracker.viewTracker)
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun handleBackPressed(): Boolean {
         return false
    }

    /**
     * Synchronized so the check-and-clear of exitRequested can't let two calls through at once.
     * The forceReset argument is not read in the body.
     */
    @Synchronized
    fun tryFetch(forceReset: Boolean) {


        if (isDetached) return

        if (!exitRequested) return
        exitRequested = false
        setLocked(true)
        // Only UPDATE mode has a stored country to check. INSERT just releases the lock taken
        // above.
        when(mode) {
            ShippingAddressMode.UPDATE -> {

                val interactor = domainInterface as ShippingAddressInteractor
                // The Maybe ends in one of three ways. A value shows the TIN field. An error
                // clears the TIN and hides its field. Completion without a value releases the
                // lock.
                val source: Maybe<*> = MaybeObserveOn(interactor.fetchTinCountry(shippingAddress.address.countryCode), AndroidSchedulers.mainThread())
                val observer = MaybeCallbackObserver<Any?>({
                    (activity.bindingView as RegisterShippingViewImpl).setTinVisible(true)
                }, {
                    resetTinAndScroll()
                }, {
                    releaseLock()
                })
                source.subscribe(observer)
                autoDispose(observer)
            }
            else -> {
                releaseLock()
            }
        }
    }


    /**
     * Opens the country search seeded with the current country and calling code. Its result comes
     * back under request code 10001 in onActivityResult.
     */
    fun openCountrySearch() {
        if (isFinishingOrDestroyed) return
        startActivityForResult(
            CountrySearchArgs.buildCountrySearchIntent(activity.hostContext, shippingAddress.address.countryCode, shippingAddress.phoneNumber.countryCallingCode, null),
            10001
        )
    }



    /**
     * Takes only the typed fields from the caller. Street, city, state and postal code come from
     * the entity, as last set by a picked address.
     */
    fun submitAddressInput(
        eligible: Boolean,
        firstName: String,
        lastName: String,
        tinCode: String,
        subThoroughfare: String,
        phoneNumber: String,
    ) {
        val address =  shippingAddress.address
        validateAndSave(eligible,
            firstName,
            lastName,
            tinCode,
            address.thoroughfare,
            subThoroughfare,
            address.locality,
            address.administrativeArea,
            address.postalCode,
            phoneNumber)
    }

    /**
     * Runs the checks in order: consent first, then the second address line. Every early exit
     * releases the lock before returning, and submitValidatedAddress takes it again when the save
     * really starts.
     */
    fun validateAndSave(
        eligible: Boolean,
        firstName: String,
        lastName: String,
        tinCode: String,
        thoroughfare: String,
        subThoroughfare: String,
        locality: String,
        administrativeArea: String,
        zipCode: String,
        phoneNumber: String) {

        if (isFinishingOrDestroyed) return
        if(!eligible) {
            AppHelpers.showSimpleDialog(activity.bindingView,
                content = getStringRes(R.string.t_register_shipping_please_consent_to_the_collection_and_use_of_personal_information),
                positive = getStringRes(R.string.t_ok))

            releaseLock()
            return
        }

        // A blank or whitespace-only second line, such as "  ", asks for confirmation. Confirming
        // submits the value, which trimming turns into "".
        if(subThoroughfare.isBlank()) {
            AppHelpers.showConfirmationDialog(
                activity.bindingView,
                title = getStringRes(R.string.t_register_shipping_empty_address2_dialog_title),
                content = getStringRes(R.string.t_register_shipping_empty_address2_dialog_description),
                positive = getStringRes(R.string.t_ok),
                positiveClickListener = object : DialogButtonListener { override fun onConfirm(dialog: SimpleListDialog) {
                    // Passes the mode as it stands when the user confirms, not when the dialog was
                    // opened.
                    submitValidatedAddress(mode,
                        firstName, lastName, tinCode, thoroughfare, subThoroughfare, locality,
                        administrativeArea, zipCode, phoneNumber)

                } },
                negative = getStringRes(R.string.t_cancel))
            releaseLock()
            return
        }
        releaseLock()

        submitValidatedAddress(mode,
            firstName, lastName, tinCode, thoroughfare, subThoroughfare, locality,
            administrativeArea, zipCode, phoneNumber)
    }



    /**
     * Copies the trimmed values into the entity and then either validates or saves it. The lock
     * taken here stays held until the request chain releases it.
     */
    private fun submitValidatedAddress(
        mode: ShippingAddressMode,
        firstName: String,
        lastName: String,
        tinCode: String,
        thoroughfare: String,
        subThoroughfare: String,
        locality: String,
        administrativeArea: String,
        zipCode: String,
        phoneNumber: String) {

        if (isFinishingOrDestroyed) return

        setLocked(true)
        // Bind the UI data to the address entity
        shippingAddress.firstName = firstName.trim()
        shippingAddress.lastName = lastName.trim()
        // When the TIN object is null, for example after resetTinAndScroll, the typed code is
        // dropped.
        shippingAddress.tin?.code = tinCode
        shippingAddress.address.thoroughfare = thoroughfare.trim()
        shippingAddress.address.subThoroughfare = subThoroughfare.trim()
        shippingAddress.address.locality = locality.trim()
        shippingAddress.address.administrativeArea = administrativeArea.trim()
        shippingAddress.address.postalCode = zipCode.trim()
        shippingAddress.phoneNumber.number = phoneNumber.trim()

        // Only US addresses are validated. The chain loads the UPS access license, flat-maps it
        // into the next request and delivers the result on the main thread to
        // AddressValidationHandler in this mode. Every other country is saved directly.
        if(shippingAddress.address.countryCode == Locale.US.country) {

            val licenseRequest: Single<*> = ApiGateway.call { api: WeplyApi -> ResponseMapper2.upsAccessLicenseLoader.request(api) }
            val mapped: Single<*> = SingleFlatMap(licenseRequest, ActionCallback(8, RegisterShippingCallback(this, 8)) as Function<Any?, SingleSource<Any?>>)
            val single: Single<*> = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(ActionCallback(1, AddressValidationHandler(this, mode, 0)), ActionCallback(1, AddressValidationHandler(this, mode, 1)))
            single.subscribe(observer)
            autoDispose(observer)
        }
        else saveAddressWithMode(mode)

        // Runs right after the request has been started, before any result arrives, so the click
        // is tracked whether or not the save succeeds.
        tryBlock(EnrollTracker.clickTracker)
    }

    /**
     * The form's submit button: picks the fields of the selected country's form and checks and
     * saves them as validateAndSave does. The consent is the terms toggle of the form.
     */
    override fun onSubmitClick(
        consent: Any?, firstName: String, lastName: String, phoneNumber: String,
        koreaZipCode: String, koreaDetailAddress: String,
        japanZipCode: String, japanProvince: String, japanCity: String, japanAddress: String, japanAddress2: String,
        tin: String, countryCode: String?,
        usZipCode: String, usState: String, usCity: String, usAddress: String, usAddress2: String, usFlag: Boolean,
        otherZipCode: String, otherState: String, otherCity: String, otherAddress: String, otherAddress2: String,
        otherPostalCodeShown: Boolean, otherFlag: Boolean
    ) {
        // Drops a tap while a lookup or save is in flight, which prevents double submits.
        if (isLocked()) return
        setLocked(true)
        // Consent is the selected state of the terms text view.
        val eligible = (activity.bindingView as RegisterShippingViewImpl).binding.termsTextView.isSelected
        val address = shippingAddress.address
        // A null country code goes to the last branch. Korea keeps the street, city and state from
        // the picked address and takes only the detail line and the zip code from the form. In the
        // last branch a hidden postal code field sends "", so the entity ends up with an empty
        // postal code.
        when (countryCode) {
            Locale.KOREA.country -> validateAndSave(eligible, firstName, lastName, tin, address.thoroughfare, koreaDetailAddress,
                address.locality, address.administrativeArea, koreaZipCode, phoneNumber)
            Locale.JAPAN.country -> validateAndSave(eligible, firstName, lastName, tin, japanAddress, japanAddress2,
                japanCity, japanProvince, japanZipCode, phoneNumber)
            Locale.US.country -> validateAndSave(eligible, firstName, lastName, tin, usAddress, usAddress2,
                usCity, usState, usZipCode, phoneNumber)
            else -> validateAndSave(eligible, firstName, lastName, tin, otherAddress, otherAddress2,
                otherCity, otherState, if (otherPostalCodeShown) otherZipCode else "", phoneNumber)
        }
    }

    /**
     * These static wrappers let the callback classes reach private members such as
     * resetTinAndScroll and saveAddressWithMode.
     */
    companion object {
        /** The members the register screen's callbacks reach from outside. */
        @JvmStatic
        fun resetTinAndScroll(presenter: RegisterShippingPresenter) = presenter.resetTinAndScroll()

        @JvmStatic
        fun viewOf(presenter: RegisterShippingPresenter) = presenter.activity.getBindingView()

        @JvmStatic
        fun applyPostalCodeSupport(presenter: RegisterShippingPresenter) = presenter.applyModeToView()

        @JvmStatic
        fun saveAddress(presenter: RegisterShippingPresenter, mode: ShippingAddressMode) = presenter.saveAddressWithMode(mode)
    }

    /**
     * Nulling the TIN object means submitValidatedAddress stores no TIN code afterwards. The
     * scroll is skipped when the view offers no TIN target.
     */
    private fun resetTinAndScroll() {
        shippingAddress.tin = null
        val registerView = activity.bindingView as RegisterShippingViewImpl
        registerView.setTinVisible(false)
        val targetView = registerView.scrollTargets(registerView.focusedField).tinTarget
        if (targetView != null) {
            targetView.postDelayed({ registerView.scrollToView(targetView) }, 300L)
        }
    }


    /** Checks [address] with the UPS address validation and hands the result to [callback]. */
    fun validateAddress(mode: ShippingAddressMode, address: UserShippingAddress, callback: RegisterShippingCallback) {
        val licenseRequest: Single<*> = ApiGateway.call { api: WeplyApi -> ResponseMapper2.upsAccessLicenseLoader.request(api) }
        val mapped: Single<*> = SingleFlatMap(licenseRequest, ActionCallback(8, RegisterShippingCallback(this, 8)) as Function<Any?, SingleSource<Any?>>)
        val observer = ConsumerSingleObserver(ActionCallback(1, callback), ActionCallback(1, RegisterShippingCallback(this, 5)))
        SingleObserveOn(mapped, AndroidSchedulers.mainThread()).subscribe(observer)
        autoDispose(observer)
    }

    /**
     * Saves the presenter's own entity and passes finishActivity as the onSaved block.
     */
    private fun saveAddressWithMode(mode: ShippingAddressMode) {

        saveAddress(mode, shippingAddress) {
            finishActivity()
        }
    }

    /**
     * INSERT creates a new address. UPDATE sends the stored userShippingAddressId together with
     * the DTO. In both cases the response is mapped to the returned user shipping address.
     */
    fun saveAddress(mode: ShippingAddressMode, address: UserShippingAddress, onSaved: () -> Unit) {
        val request: Single<*> = when (mode) {
            ShippingAddressMode.INSERT -> {
                // The DTO is built before the API lambda, so it reflects the entity at the moment
                // saveAddress is called.
                val dto = ShippingAddressInteractor.toShippingAddressDto(address)
                ApiGateway.call { api: WeplyApi -> api.createShippingAddress(dto).map { it.getUserShippingAddress() } }
            }
            ShippingAddressMode.UPDATE -> {
                val userShippingAddressId = address.userShippingAddressId
                val dto = ShippingAddressInteractor.toShippingAddressDto(address)
                ApiGateway.call { api: WeplyApi -> api.updateShippingAddress(userShippingAddressId, dto).map { it.getUserShippingAddress() } }
            }
        }
        val single: Single<*> = SingleObserveOn(request, AndroidSchedulers.mainThread())
        // On success the saved address goes to the result (or its invalid fields to the form); on
        // failure only the lock is released, so the form stays open for another attempt.
        val observer = ConsumerSingleObserver(ActionCallback(1, RegisterShippingCallback(this, 10)), {
            releaseLock()
        })
        single.subscribe(observer)
        autoDispose(observer)
    }

    /**
     * Configures the form for the mode. The delete action is shown only in UPDATE mode. INSERT
     * shows the country only if one is already set, and otherwise shows the name description.
     * UPDATE fills every field from the entity.
     */
    private fun applyModeToView() {
        val registerView = activity.bindingView as RegisterShippingViewImpl
        when (mode) {
            ShippingAddressMode.INSERT -> {
                registerView.binding.deleteTextView.visibility = View.GONE
            }
            ShippingAddressMode.UPDATE -> {
                registerView.binding.deleteTextView.visibility = View.VISIBLE
            }
        }
        when (mode) {
            ShippingAddressMode.INSERT -> {
                registerView.binding.titleBarView.setTitleText(getStringRes(R.string.t_add_shipping_address))
                if (shippingAddress.address.countryCode.isNotBlank()) {
                    applyCountryCode(shippingAddress.address.countryCode, shippingAddress.address.postalCode)
                } else {
                    registerView.binding.nameView.setNameDescriptionVisible(true)
                }
                registerView.binding.defaultTextView.visibility = if (isDefaultAddressVisible) View.VISIBLE else View.GONE
            }
            ShippingAddressMode.UPDATE -> {
                registerView.binding.titleBarView.setTitleText(getStringRes(R.string.t_edit_shipping_address))
                val shopType = BaseDefaultSettingPresenter.getShopTypeOrDefault(this)
                registerView.binding.nameView.setNames(shippingAddress.firstName, shippingAddress.lastName)
                registerView.setCountry(shippingAddress.address.country, shippingAddress.address.countryCode)
                registerView.setPhoneCountry(shopType, shippingAddress.phoneNumber.countryCallingCode)
                registerView.fillAddress(shippingAddress.address)
                registerView.binding.phoneNumberEditText.setText(shippingAddress.phoneNumber.number)
                registerView.binding.defaultTextView.isSelected = shippingAddress.isDefaultAddress
                // The toggle is hidden when the intent marked this address as the default, so only
                // another address can be made the default from here.
                registerView.binding.defaultTextView.visibility = if (!isDefaultAddress) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Stores the code, the localized country name and a calling code in the entity, then shows
     * them in the form. For ("", null), CountryCode.valueOf throws and the US's first calling code
     * is used. A country with an empty calling-code list falls back to the US the same way.
     */
    private fun applyCountryCode(countryCode: String, countryCallingCode: String?) {

        shippingAddress.address.countryCode = countryCode
        shippingAddress.address.country = CountryNameResolver.getCountryName(activity.hostContext, AppConfig.evleraLanguage, shippingAddress.address.countryCode)
        // Without a calling code, use the country's first one, falling back to the US
        shippingAddress.phoneNumber.countryCallingCode = countryCallingCode ?: run {
            val country = try {
                CountryCode.valueOf(countryCode)
            } catch (e: Exception) {
                null
            }
            country?.callingCodes?.firstOrNull() ?: CountryCode.US.callingCodes.first()
        }
        val registerView = activity.bindingView as RegisterShippingViewImpl
        registerView.setCountry(shippingAddress.address.country, shippingAddress.address.countryCode)
        // The view is updated after the entity, so the form shows exactly the values that will be
        // saved.
        registerView.setPhoneCountry(BaseDefaultSettingPresenter.getShopTypeOrDefault(this), shippingAddress.phoneNumber.countryCallingCode)

    }



}
