/*
 * Builds a free-form address entry view with street, second address line, city, state and zip code
 * fields, all from one inflated data-binding layout. The init block gives each field a shared
 * input filter and a length cap, a text watcher and, except for the zip code, a focus listener.
 * Callers fill and read the fields through paired getters and setters, and show errors through the
 * overridden message setters. The postalCodeSupported flag is shared state: setPostalCodeSupport
 * writes it, and isFormValid and isPostalCodeSpinnerVisible read it. reset returns the texts and
 * error visibility to their starting state.
 */
package co.valmetro.weply.screen.common.view.address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.address4.AddressFieldLayout
import app.address4.FormFocusListener
import app.address4.OtherAddressFocusListener
import app.address4.OtherAddressTextWatcher
import app.address4.ParamHolder
import app.databinding.FormBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import filter.AddressInputFilter
import format.ViewUtils

/**
 * Implements the accessors and error setters declared by AddressFieldLayout, using views from the
 * inflated layout.
 */
class RegisterAddressOtherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AddressFieldLayout(context, attrs, 0) {

    var listener: FormFocusListener? = null

    /**
     * attachToRoot is true, so the layout's views become children of this view. The property is
     * declared above init, so binding is already set when init runs.
     */
    val binding: FormBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_register_address_other_data, this,
        true
    )

    /**
     * Starts true, so the zip code counts as required until setPostalCodeSupport(false) is called.
     */
    var postalCodeSupported = true

    /** Whether the postal code field is in use (the country has postal codes). */
    fun isPostalCodeSpinnerVisible(): Boolean = postalCodeSupported

    init {
        // A single filter instance is shared by all five fields.
        val addressInputFilter = AddressInputFilter(context, ParamHolder(this, 2))

        with(binding.addressEditText) {
            // Filters run in array order: the address filter first, then a cap of 256 characters.
            setFilters(arrayOf<InputFilter>(addressInputFilter, InputFilter.LengthFilter(256)))
            // Each watcher gets its own number, and it is not the same as the number given to that
            // field's focus listener (2 here and 0 below).
            addTextChangedListener(OtherAddressTextWatcher(context, this@RegisterAddressOtherView, 2))
            ViewUtils.setUpEditText(this)
            onFocusChangeListener = OtherAddressFocusListener(this@RegisterAddressOtherView, 0)
        }

        with(binding.address2EditText) {
            setFilters(arrayOf<InputFilter>(addressInputFilter, InputFilter.LengthFilter(256)))
            addTextChangedListener(OtherAddressTextWatcher(context, this@RegisterAddressOtherView, 3))
            ViewUtils.setUpEditText(this)
            onFocusChangeListener = OtherAddressFocusListener(this@RegisterAddressOtherView, 1)
        }

        with(binding.cityEditText) {
            setFilters(arrayOf<InputFilter>(addressInputFilter, InputFilter.LengthFilter(256)))
            addTextChangedListener(OtherAddressTextWatcher(context, this@RegisterAddressOtherView, 4))
            ViewUtils.setUpEditText(this)
            onFocusChangeListener = OtherAddressFocusListener(this@RegisterAddressOtherView, 2)
        }

        with(binding.stateEditText) {
            setFilters(arrayOf<InputFilter>(addressInputFilter, InputFilter.LengthFilter(256)))
            addTextChangedListener(OtherAddressTextWatcher(context, this@RegisterAddressOtherView, 0))
            ViewUtils.setUpEditText(this)
            onFocusChangeListener = OtherAddressFocusListener(this@RegisterAddressOtherView, 3)
        }

        // The zip code is capped at 32 characters and gets no focus listener.
        with(binding.zipCodeEditText) {
            filters = arrayOf<InputFilter>(
                addressInputFilter,
                InputFilter.LengthFilter(32)
            )
            addTextChangedListener(OtherAddressTextWatcher(context, this@RegisterAddressOtherView, 1))
            ViewUtils.setUpEditText(this)
        }
    }

    /**
     * Calling this getter also moves focus to the zip code field.
     */
    override fun getZipEditText(): EditText {
        binding.zipCodeEditText.requestFocus()
        return binding.zipCodeEditText
    }

    fun getZipCode(): String {
        return binding.zipCodeEditText.text.toString()
    }

    fun setZipCode(zipCode: String?) {
        binding.zipCodeEditText.setText(zipCode)
    }

    /**
     * Returns the label view, not the edit text.
     */
    override fun getCityTextView(): View {
        return binding.cityLabelText
    }

    fun getCity(): String {
        return binding.cityEditText.text.toString()
    }

    fun setCity(city: String?) {
        binding.cityEditText.setText(city)
    }

    override fun getStateTextView(): View {
        return binding.stateLabelText
    }

    fun getState(): String {
        return binding.stateEditText.text.toString()
    }

    fun setState(state: String?) {
        binding.stateEditText.setText(state)
    }

    /**
     * Returns the second-line edit text when true, but the address label, not an edit text, when
     * false.
     */
    override fun getInputView(useAddress2: Boolean): View {
        return if (useAddress2) binding.address2EditText else binding.addressLabelText
    }

    /**
     * Calling this getter also moves focus to the second address line.
     */
    override fun getDetailEditText(): BeNXEditText {
        binding.address2EditText.requestFocus()
        return binding.address2EditText
    }

    fun getAddress(): String {
        return binding.addressEditText.text.toString()
    }

    fun setAddress(address: String?) {
        binding.addressEditText.setText(address)
    }

    /**
     * Each message goes on its own line. An empty list still makes the view visible, with no text.
     * Only reset hides it again.
     */
    override fun setAddressErrorMessages(messages: List<String>) {
        binding.addressErrorText.text = messages.joinToString("\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    override fun setCityErrorMessages(messages: List<String>) {
        binding.cityErrorText.text = messages.joinToString("\n")
        binding.cityErrorText.visibility = View.VISIBLE
    }

    fun getAddress2(): String {
        return binding.address2EditText.text.toString()
    }

    fun setAddress2(address: String?) {
        binding.address2EditText.setText(address)
    }

    /**
     * Hides the description while the error is shown. reset makes the description visible again.
     */
    override fun setDetailAddressErrorMessages(messages: List<String>) {
        binding.address2ErrorText.text = messages.joinToString("\n")
        binding.address2ErrorText.visibility = View.VISIBLE
        binding.addressDescriptionTextView.visibility = View.GONE
    }

    override fun setStateErrorMessages(messages: List<String>) {
        binding.stateErrorText.text = messages.joinToString("\n")
        binding.stateErrorText.visibility = View.VISIBLE
    }

    /**
     * Sets both maxLines and isSingleLine so the two settings agree.
     */
    fun setAddress2SingleLine(singleLine: Boolean) {
        if (singleLine) {
            binding.address2EditText.maxLines = 1
            binding.address2EditText.isSingleLine = true
        } else {
            // Integer.MAX_VALUE removes the line limit.
            binding.address2EditText.maxLines = Integer.MAX_VALUE
            binding.address2EditText.isSingleLine = false
        }
    }

    fun setStateSingleLine(singleLine: Boolean) {
        if (singleLine) {
            binding.stateEditText.maxLines = 1
            binding.stateEditText.isSingleLine = true
        } else {
            binding.stateEditText.maxLines = Integer.MAX_VALUE
            binding.stateEditText.isSingleLine = false
        }
    }

    // The second address line is optional and not checked here.
    override fun isFormValid(): Boolean {
        // Example: address, city and state filled with zip code "  " returns false. After
        // setPostalCodeSupport(false), the same input returns true.
        val address = binding.addressEditText.text
        val city = binding.cityEditText.text
        val state = binding.stateEditText.text
        val zipCode = binding.zipCodeEditText.text

        // isBlank treats whitespace-only input as empty. The zip code is required only when
        // postalCodeSupported is true.
        return address != null && !address.isBlank() &&
                city != null && !city.isBlank() &&
                state != null && !state.isBlank() &&
                (!postalCodeSupported || (zipCode != null && !zipCode.isBlank()))
    }

    /**
     * setText(null) empties each field and also fires its attached text watcher. The postal code
     * flag, the zip field's enabled state and its hint stay as they are.
     */
    fun reset() {
        binding.addressEditText.setText(null)
        binding.address2EditText.setText(null)
        binding.cityEditText.setText(null)
        binding.stateEditText.setText(null)
        binding.zipCodeEditText.setText(null)
        binding.addressErrorText.visibility = View.GONE
        binding.address2ErrorText.visibility = View.GONE
        binding.addressDescriptionTextView.visibility = View.VISIBLE
        binding.cityErrorText.visibility = View.GONE
        binding.stateErrorText.visibility = View.GONE
    }

    /**
     * Disabling the field keeps any text already in it, but isFormValid stops checking it.
     */
    fun setPostalCodeSupport(isSupport: Boolean) {
        binding.zipCodeEditText.isEnabled = isSupport
        postalCodeSupported = isSupport
    }

    /**
     * Matching is exact and case-sensitive, so null, "se" or any unlisted code gets the generic
     * hint.
     */
    fun setZipCodePlaceHolder(countryCode: String?) {
        binding.zipCodeEditText.hint = when (countryCode) {
            "SE" -> context.getString(R.string.t_enter_postal_code_se)
            "PT" -> context.getString(R.string.t_enter_postal_code_pt)
            "NL" -> context.getString(R.string.t_enter_postal_code_nl)
            "CA" -> context.getString(R.string.t_enter_postal_code_ca)
            else -> context.getString(R.string.t_enter_postal_code)
        }
    }
}
