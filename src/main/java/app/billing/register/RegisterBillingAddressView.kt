/*
 * Builds and drives the billing-address registration form: initView wires the toolbar, name, phone
 * and four country-specific address layouts to listener objects, and those listeners call back
 * into this class. Choosing a country with updateCountry clears one address layout, shows it and
 * hides the other three, while getAddressView maps the stored countryCode to that same layout for
 * validation, errors and scrolling. The countryCode field and the nameValid, phoneNumberMatches
 * and addressLoaded flags are shared state, and the methods that change them end with
 * setSubmitEnabled(canSubmit(...)), so the submit button follows all five conditions.
 * bindBillingAddress fills the form from saved data and must run updateCountry before fillAddress,
 * because updateCountry empties the fields that fillAddress writes.
 */
package app.billing.register

import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import app.address4.AddressEditMode
import app.address4.AddressFieldLayout
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.common.AppHelpers
import app.databinding.RegisterAddressBinding
import app.dispatch.DispatchRunnable
import app.download.ShopType
import app.inputfilter.InputValidator
import app.language2.EvleraLanguage
import app.scroll.ErrorScrollRunnable
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import java.util.Locale
import ui.spinner.StyledToast

class RegisterBillingAddressView(activity: BaseActivity2) : ActivityDialogHelper(activity), BillingAddressHost {
    /**
     * Casts the base helper's binding on every access rather than caching it.
     */
    override val binding: RegisterAddressBinding get() = getBinding() as RegisterAddressBinding
    /**
     * Country of the address form. Null, or any code other than KR, JP or US, makes getAddressView
     * return the generic layout. It is written by updateCountry and fillAddress.
     */
    @JvmField var countryCode: String? = null
    var nameValid: Boolean = false
    /**
     * Assigned only by validatePhoneNumber.
     */
    var phoneNumberMatches: Boolean = false
    /**
     * Becomes true once a saved address is filled in or a non-blank country name is chosen.
     * Nothing in this class sets it back to false.
     */
    var addressLoaded: Boolean = false

    /**
     * Order matters: the layout is inflated before any binding access. updateCountry(null, null)
     * then runs before the first canSubmit, so the generic layout is visible and countryCode is
     * null from the start.
     */
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_register_billing_address_data)
        binding.toolbarView.setOnBackClickListener(ViewClickListener(this, 0))
        binding.detailTextView.setOnClickListener(ViewClickListener(this, 1))
        with(binding.nameView) {
            setBottomImeOptions(EditorInfo.IME_ACTION_DONE)
            setNameHints("", false)
            listener = NameInputListener(this@RegisterBillingAddressView)
        }
        binding.koreaAddressView.listener = NameInputListener(this@RegisterBillingAddressView)
        binding.japanAddressView.listener = PhoneInputListener(this@RegisterBillingAddressView)
        binding.otherAddressView.listener = BillingInputCallback(this@RegisterBillingAddressView)
        binding.usAddressView.listener = UsAddressViewListener(this, binding)
        binding.usAddressView.setAddressDescriptionTextView(getText2(R.string.please_enter_valid_detailed_address))

        // The phone field rejects anything but digits through PhoneInputErrorListener and takes
        // at most 15 characters.
        binding.inputEditText.filters = arrayOf<InputFilter>(
            InputValidator(context, PhoneInputErrorListener(this, context)).digitsFilter,
            InputFilter.LengthFilter(15)
        )
        binding.inputEditText.addTextChangedListener(BillingTextWatcher(this))
        binding.inputEditText.onFocusChangeListener = FocusChangeListener(this, 0)

        // With a null code the when falls to its else branch, so the form starts on the generic
        // address layout.
        updateCountry(null, null)

        binding.countryTextView.setOnClickListener(ViewClickListener(this, 2))
        binding.subtitleTextView.setOnClickListener(ViewClickListener(this, 3))

        setSubmitEnabled(canSubmit(countryCode))
        binding.submitButton.setOnClickListener(ScrollOnClickListener(this, binding))

        // ORs in the underline flag so the text view's existing paint flags stay set.
        binding.messageTextView.paintFlags = binding.messageTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.messageTextView.setOnClickListener(ViewClickListener(this, 4))

        binding.linkTextView.paintFlags = binding.linkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.linkTextView.setOnClickListener(ViewClickListener(this, 5))
        binding.agreementView.setOnClickListener(ScrollOnClickListener(binding, this))
    }

    /**
     * Checks the phone digits against the calling code shown in titleTextView, such as "+82", then
     * refreshes the submit button. An empty field is passed as an empty string rather than null.
     */
    fun validatePhoneNumber() {
        phoneNumberMatches = AppHelpers.isValidPhoneNumber(binding.titleTextView.text.toString(), binding.inputEditText.text?.toString() ?: "")
        setSubmitEnabled(canSubmit(countryCode))
    }

    /**
     * Undoes the phone error state set by showInvalidAddressErrors: it hides the server error text
     * and shows the country-specific phone description again.
     */
    fun showPhoneDescription() {
        binding.errorTextView.visibility = View.GONE
        binding.phoneTextView.visibility = View.VISIBLE
    }

    /**
     * Keyed by ISO country code: "KR", "JP" and "US" get their own layouts, and null or any other
     * code gets otherAddressView. This must agree with updateCountry, which makes a layout visible
     * by switching on the same codes.
     */
    fun getAddressView(countryCode: String?): AddressFieldLayout {
        return when (countryCode) {
            Locale.KOREA.country -> binding.koreaAddressView
            Locale.JAPAN.country -> binding.japanAddressView
            Locale.US.country -> binding.usAddressView
            else -> binding.otherAddressView
        }
    }

    /**
     * When toast is true, a StyledToast is shown against the root view using the screen height.
     * Otherwise the base helper's showToast is called with type 0. Either way the text comes from
     * error.messageResId.
     */
    fun showErrorMessage(toast: Boolean, error: BackStateHandler) {
        if (toast) StyledToast.show(activity.hostContext, getText2(error.messageResId), binding.root, DisplayUtils.screenSize.y)
        else showToast(0, getText2(error.messageResId))
    }

    /**
     * Uses the detail field of the layout that matches countryCode. The runnable is posted to that
     * view with a 300 ms delay.
     */
    fun scrollToAddressView() {
        val view = getAddressView(countryCode).getDetailEditText()
        view.postDelayed(DispatchRunnable(8, this, view), 300L)
    }

    /**
     * Writes a saved address into its country's layout and marks the address as loaded, but does
     * not change which layout is visible, so the country must be set with updateCountry first. For
     * Korea the first line is joined with spaces: administrativeArea "A", locality "B", blank
     * subLocality and thoroughfare "D" give "A B D", and a subLocality "C" gives "A B C D".
     */
    fun fillAddress(address: UserAddress) {
        countryCode = address.countryCode
        addressLoaded = true
        when (address.countryCode) {
            Locale.KOREA.country -> binding.koreaAddressView.apply {
                setAddress("${address.administrativeArea} ${address.locality} ${if (address.subLocality.isNotBlank()) "${address.subLocality} " else ""}${address.thoroughfare}")
                setAddress2(address.subThoroughfare)
                setZipCode(address.postalCode)
            }

            Locale.JAPAN.country -> binding.japanAddressView.apply {
                setZipCode(address.postalCode)
                setProvince(address.administrativeArea)
                setCity(address.locality)
                setAddress(address.thoroughfare)
                setAddress2(address.subThoroughfare)
            }

            Locale.US.country -> binding.usAddressView.apply {
                setAddress(address.thoroughfare)
                setAddress2(address.subThoroughfare)
                setState(address.administrativeArea)
                setCity(address.locality)
                setZipCode(address.postalCode)
                // Once the US layout holds an address, it switches to EDIT mode.
                setEditAddressText(AddressEditMode.EDIT)
            }

            else -> binding.otherAddressView.apply {
                setAddress(address.thoroughfare)
                setAddress2(address.subThoroughfare)
                setState(address.administrativeArea)
                setCity(address.locality)
                setZipCode(address.postalCode)
            }
        }
        setSubmitEnabled(canSubmit(countryCode))
    }

    /**
     * The order of these calls is required. updateCountry clears the address fields, so
     * fillAddress must come after it. updatePhoneCountryCode sets the "+code" prefix, and its
     * phone check runs before the saved number is put into the field.
     */
    fun bindBillingAddress(userBillingAddress: UserBillingAddress, shopType: app.download.ShopType) {
        with(binding) {
            nameView.setNames(userBillingAddress.firstName, userBillingAddress.lastName)
            updateCountry(userBillingAddress.address.country, userBillingAddress.address.countryCode)
            updatePhoneCountryCode(shopType, userBillingAddress.phoneNumber.countryCallingCode)
            fillAddress(userBillingAddress.address)
            inputEditText.setText(userBillingAddress.phoneNumber.number)
            subtitleTextView.isSelected = userBillingAddress.isDefaultAddress
        }
    }

    /**
     * A null or blank name leaves the country label and addressLoaded unchanged, but the code is
     * always stored, even when null. Each branch clears its own layout and hides the other three.
     */
    fun updateCountry(countryName: String?, countryCode: String?) {
        var postalCodeSupported = true
        if (!countryName.isNullOrBlank()) {
            binding.countryTextView.text = countryName
            addressLoaded = true
        }
        this.countryCode = countryCode
        when (countryCode) {
            Locale.KOREA.country -> with(binding.koreaAddressView.binding) {
                addressTextField.setText(null)
                addressDetailField.setText(null)
                zipCodeField.setText(null)
                addressErrorText.visibility = View.GONE
                binding.koreaAddressView.visibility = View.VISIBLE
                binding.japanAddressView.visibility = View.GONE
                binding.usAddressView.visibility = View.GONE
                binding.otherAddressView.visibility = View.GONE
            }

            Locale.JAPAN.country -> {
                binding.japanAddressView.clearFields()
                binding.koreaAddressView.visibility = View.GONE
                binding.japanAddressView.visibility = View.VISIBLE
                binding.usAddressView.visibility = View.GONE
                binding.otherAddressView.visibility = View.GONE
            }

            Locale.US.country -> {
                binding.usAddressView.clearAddressFields()
                binding.koreaAddressView.visibility = View.GONE
                binding.japanAddressView.visibility = View.GONE
                binding.usAddressView.visibility = View.VISIBLE
                binding.otherAddressView.visibility = View.GONE
            }

            else -> {
                binding.otherAddressView.reset()
                binding.koreaAddressView.visibility = View.GONE
                binding.japanAddressView.visibility = View.GONE
                binding.usAddressView.visibility = View.GONE
                binding.otherAddressView.visibility = View.VISIBLE
                binding.otherAddressView.setZipCodePlaceHolder(countryCode)
                val presenter = presenter as RegisterBillingAddressPresenter
                // Postal codes are supported unless the country is listed as unsupported
                postalCodeSupported =
                    presenter.unsupportedPostalCodeCountries?.countries?.firstOrNull { countryCode == it } == null
                // Example: with an unsupported list of ["HK"], the code "HK" finds a match and
                // turns postal codes off. "GB" finds no match and stays supported, and a null list
                // also leaves support on.
                binding.otherAddressView.setPostalCodeSupport(postalCodeSupported)
            }
        }
        // Reads the field, which was just assigned from the parameter of the same name.
        setSubmitEnabled(canSubmit(this.countryCode))
    }

    /** Scrolls the form [y] pixels down (to a field with an error). */
    fun scrollBy(y: Int) = binding.scrollView.smoothScrollBy(0, y)

    /**
     * All five conditions must hold: name valid, address loaded, the chosen layout valid, phone
     * matching and agreement selected. The layout is picked from the argument, and every caller in
     * the shown code passes the countryCode field.
     */
    fun canSubmit(countryCode: String?) =
        nameValid && addressLoaded && getAddressView(countryCode).isFormValid() && phoneNumberMatches && binding.agreementView.isSelected

    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.setEnabled(enabled)
    }

    /**
     * Pair equality picks the texts. GL with "82" gets the Korean hint and description, and GL
     * with "81" gets the Japanese hint and the Japan description. Any other pair gets the
     * numbers-only hint, plus the Japan description when the code is "81" and the global one
     * otherwise.
     */
    fun updatePhoneCountryCode(shopType: app.download.ShopType, countryCallingCode: String) {
        val (hintResId, descriptionResId) = when (Pair<app.download.ShopType, String>(shopType, countryCallingCode)) {
            Pair(app.download.ShopType.GL, "82") -> Pair(
                R.string.t_register_shipping_phone_number_hint_global_ko,
                R.string.t_register_shipping_phone_number_description_global_ko
            )
            Pair(app.download.ShopType.GL, "81") -> Pair(
                R.string.t_register_shipping_phone_number_hint_global_ja,
                R.string.t_register_shipping_phonenumber_description_japan
            )
            else -> Pair(
                R.string.t_enter_phone_number_numbers_only,
                if (countryCallingCode != "81") R.string.t_register_shipping_phonenumber_description_global
                else R.string.t_register_shipping_phonenumber_description_japan
            )
        }
        // validatePhoneNumber reads this "+code" label, so it must be set before the check at the
        // end of this method.
        binding.titleTextView.text = "+" + countryCallingCode
        binding.inputEditText.setHint(hintResId)
        binding.phoneTextView.setText(descriptionResId)
        binding.nameView.setNameHints(countryCallingCode, false)
        // Clears any phone error that is showing, then checks the current digits again against the
        // new code.
        showPhoneDescription()
        validatePhoneNumber()
    }

    /**
     * Static entry point, for example from UsAddressViewListener. It always shows the
     * INVALID_CHARACTER message.
     */
    companion object {
        @JvmStatic
        public fun setInvalidCharacterError(viewHost: RegisterBillingAddressView, isToast: Boolean) =
            viewHost.showErrorMessage(isToast, BackStateHandler.INVALID_CHARACTER)
    }

    /**
     * Shows each server-side error on its field, then scrolls to the one that comes first in the
     * current language's order. A phone error replaces the phone description with all its messages
     * joined by newlines. Address errors go to the layout for the current countryCode.
     */
    fun showInvalidAddressErrors(invalidAddressTypes: Map<UserBillingAddress.InvalidAddressType, List<String>>, evleraLanguage: EvleraLanguage) {
        invalidAddressTypes.forEach { (invalidAddressType, values) ->
            when (invalidAddressType) {
                UserBillingAddress.InvalidAddressType.PHONE_NUMBER_ERROR -> {
                    binding.errorTextView.visibility = View.VISIBLE
                    binding.phoneTextView.visibility = View.GONE
                    binding.errorTextView.text = values.joinToString("\n")
                }
                UserBillingAddress.InvalidAddressType.FIRST_NAME_ERROR -> {
                    binding.nameView.setFirstNameErrorMessages(values)
                }
                UserBillingAddress.InvalidAddressType.LAST_NAME_ERROR -> {
                    binding.nameView.setLastNameErrorMessages(values)
                }
                UserBillingAddress.InvalidAddressType.ADDRESS_ERROR -> {
                    getAddressView(countryCode).setAddressErrorMessages(values)
                }
                UserBillingAddress.InvalidAddressType.SUB_ADDRESS_ERROR -> {
                    getAddressView(countryCode).setDetailAddressErrorMessages(values)
                }
            }
        }

        // Picks the type with the smallest order value. An empty map gives null, and then no
        // scroll happens.
        val topInvalidAddressType = invalidAddressTypes.keys.minByOrNull { invalidAddressType ->
            // The language group has two entries: the first uses the global order, the second the Korean/Japanese one
            when (evleraLanguage.language.ordinal) {
                0 -> invalidAddressType.orderOther
                else -> invalidAddressType.orderKoJa
            }
        }
        topInvalidAddressType?.let { invalidAddressType ->
            val view = when (invalidAddressType) {
                UserBillingAddress.InvalidAddressType.PHONE_NUMBER_ERROR -> binding.labelTextView
                UserBillingAddress.InvalidAddressType.FIRST_NAME_ERROR -> binding.nameView.getNameTextView(true)
                UserBillingAddress.InvalidAddressType.LAST_NAME_ERROR -> binding.nameView.getNameTextView(false)
                UserBillingAddress.InvalidAddressType.ADDRESS_ERROR -> getAddressView(countryCode).getInputView(false)
                UserBillingAddress.InvalidAddressType.SUB_ADDRESS_ERROR -> getAddressView(countryCode).getInputView(true)
            }
            // The name and input view getters can return null, in which case nothing scrolls.
            view?.let {
                // Example: a view top at 900 px on screen, a 168 px toolbar plus a 72 px status
                // bar, and a 60 px view height give 900 − 240 − 60 = 600 px, which is passed to
                // ErrorScrollRunnable.
                val topMargin = activity.hostContext.resources.getDimension(R.dimen.toolbar_height).toInt() + DisplayUtils.getStatusBarHeight(activity.hostContext)
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val scrollY = location[1] - topMargin - view.height
                binding.scrollView.post(ErrorScrollRunnable(scrollY, 1, this))
            }
        }
    }
}
