/*
 * Builds the shipping-address form for other countries on AddressBaseView, where address,
 * address2, city, state and zip code are all editable fields. Every field uses one shared
 * character filter plus a length cap, and each has its own text watcher bound to this view. A
 * postal-code flag enables the zip field and decides whether isFormEmpty requires it.
 * setZipCodePlaceHolder picks a country-specific hint for that field. Errors for the two address
 * lines go to separate text views.
 */
package co.valmetro.weply.screen.common.shippingaddress.register.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import c3.OtherAddressFocusListener
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import d3.Address2TextWatcher
import d3.AddressBaseView
import d3.AddressFocusListener
import d3.AddressTextWatcher
import d3.CityTextWatcher
import d3.OtherFilterCallback
import d3.StateTextWatcher
import d3.ZipCodeTextWatcher
import k2.ViewRegisterShippingOtherDataBinding
import rb.disableSpaceInput
import v7.CharacterFilter

class AddressOtherView(context: Context, attrs: AttributeSet?) : AddressBaseView(context, attrs, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface OtherAddressListener {
        fun onAddressFocus()
        fun onAddress2Focus()
        fun onCityFocus()
        fun onStateFocus()
        fun onZipCodeFocus()
        fun onPostalCodeFocus();
    }

    private val binding: ViewRegisterShippingOtherDataBinding

    /**
     * This initializer runs before init, which then sets the flag to true. A new view therefore
     * requires a zip code until setPostalCodeSupport(false) is called.
     */
    private var isPostalCodeSupport = false

    var listener: OtherAddressListener? = null

    /**
     * Errors for the first address line have their own text view, separate from the address2
     * errors, and are joined one message per line.
     */
    override fun setAddressErrorMessages(messages: List<String>) {
        binding.addressErrorText.text = messages.joinToString(separator = "\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    /**
     * Showing detail-address errors hides the description text, so the error takes its place.
     * Nothing in this class shows the description again.
     */
    override fun setDetailAddressErrorMessages(messages: List<String>) {
        binding.address2ErrorText.text = messages.joinToString(separator = "\n")
        binding.address2ErrorText.visibility = View.VISIBLE

        binding.addressDescriptionTextView.visibility = View.GONE
    }

    var address: String?
        get() {
            // Like the city, state and zipCode getters, this returns a non-null string, empty for
            // a blank field, even though the property type is nullable.
            return binding.addressEditText.text.toString()
        }
        set(value) {
            binding.addressEditText.setText(value)
        }

    var address2: String?
        get() {
            return binding.address2EditText.text.toString()
        }
        set(value) {
            binding.address2EditText.setText(value)
        }

    override fun getAddressInput(): EditText {
        // Fetching the field also requests focus, so calling this moves input focus to the first
        // address line.
        binding.addressEditText.apply { requestFocus() }
        return binding.addressEditText
    }

    override fun getAddress2Input(): BeNXEditText {
        binding.address2EditText.apply { requestFocus() }
        return binding.address2EditText
    }

    var city: String?
        get() {
            return binding.cityEditText.text.toString()
        }
        set(value) {
            binding.cityEditText.setText(value)
        }

    var state: String?
        get() {
            return binding.stateEditText.text.toString()
        }
        set(value) {
            binding.stateEditText.setText(value)
        }

    var zipCode: String?
        get() {
            return binding.zipCodeEditText.text.toString()
        }
        set(value) {
            binding.zipCodeEditText.setText(value)
        }

    fun setZipCodePlaceHolder(countryCode: String?) {
        // Country codes are matched exactly and case-sensitively. So "CA" picks the Canadian hint,
        // while "ca", null or an unlisted code such as "US" gets the generic hint.
        val zipCodePlaceholder = when (countryCode) {
            "CA" -> context.getString(R.string.t_enter_postal_code_ca)
            "NL" -> context.getString(R.string.t_enter_postal_code_nl)
            "PT" -> context.getString(R.string.t_enter_postal_code_pt)
            "SE" -> context.getString(R.string.t_enter_postal_code_se)
            else -> context.getString(R.string.t_enter_postal_code)
        }
        binding.zipCodeEditText.hint = zipCodePlaceholder
    }

    fun setPostalCodeSupport(support: Boolean) {
        // Only enables or disables the field; existing text stays, and isFormEmpty requires
        // a zip code only while this flag is true.
        binding.zipCodeEditText.isEnabled = support
        isPostalCodeSupport = support
    }

    override fun getFocusView(isAddress2: Boolean): View {
        // The result is never null here: true maps to the address2 edit text, and false to the
        // first address label rather than its input.
        return if (isAddress2) {
            binding.address2EditText
        } else {
            binding.addressLabelText
        }
    }

    // True when every required field has text.
    override fun isFormEmpty(): Boolean {
        // address2 is optional here; address, city and state must be non-blank, and zip code too
        // when postal codes are supported.
        return !binding.addressEditText.text.isNullOrBlank() &&
                !binding.cityEditText.text.isNullOrBlank() &&
                !binding.stateEditText.text.isNullOrBlank() &&
                (!isPostalCodeSupport || !binding.zipCodeEditText.text.isNullOrBlank())
    }

    init {
        binding = ViewRegisterShippingOtherDataBinding.inflate(LayoutInflater.from(context), this, true)

        isPostalCodeSupport = true
        // One CharacterFilter instance, built with a single OtherFilterCallback for this view, is
        // shared by all five inputs instead of one per field.
        val characterFilter = CharacterFilter(context, OtherFilterCallback(this@AddressOtherView))

        binding.addressEditText.apply {
            filters = arrayOf<InputFilter>(
                    characterFilter,
                    InputFilter.LengthFilter(256)
            )
            addTextChangedListener(AddressTextWatcher(context, this@AddressOtherView))
            disableSpaceInput()
            // The first address line uses OtherAddressFocusListener, while address2 uses
            // AddressFocusListener. Both are given this view and 1.
            setOnFocusChangeListener(OtherAddressFocusListener(this@AddressOtherView, 1))
        }

        binding.address2EditText.apply {
            filters = arrayOf<InputFilter>(
                    characterFilter,
                    InputFilter.LengthFilter(256)
            )
            addTextChangedListener(Address2TextWatcher(context, this@AddressOtherView))
            disableSpaceInput()
            setOnFocusChangeListener(AddressFocusListener(this@AddressOtherView, 1))
        }

        binding.cityEditText.apply {
            filters = arrayOf<InputFilter>(
                    characterFilter,
                    InputFilter.LengthFilter(256)
            )
            addTextChangedListener(CityTextWatcher(context, this@AddressOtherView))
            disableSpaceInput()
        }

        binding.stateEditText.apply {
            filters = arrayOf<InputFilter>(
                    characterFilter,
                    InputFilter.LengthFilter(256)
            )
            addTextChangedListener(StateTextWatcher(context, this@AddressOtherView))
            disableSpaceInput()
        }

        binding.zipCodeEditText.apply {
            // The zip code keeps the shared character filter but is capped at 32 characters
            // instead of 256.
            filters = arrayOf<InputFilter>(
                    characterFilter,
                    InputFilter.LengthFilter(32)
            )
            addTextChangedListener(ZipCodeTextWatcher(context, this@AddressOtherView))
            disableSpaceInput()
        }
    }
}
