/*
 * Builds the US shipping-address form: a street search field, a second address line, city, state
 * and ZIP, with error texts and a link that switches entry mode. The constructor inflates the
 * layout and binds every child view, or throws. It then attaches filters, text watchers, focus
 * listeners and click listeners that call back into this view. setEditEnabled drives
 * setManualEnabled between two modes. In search mode the street field is clickable and the other
 * fields are greyed autofill targets; in manual mode all four fields are editable and the street
 * field feeds addressSearchHelper.
 */
package co.valmetro.weply.screen.common.shippingaddress.register.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBindings
import clicks.ManualAddressClickListener
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import databinding.ViewRegisterShippingUsBinding
import filter.AddressInputFilter
import filter.ZipCodeInputFilter
import focus.Address2FocusListener
import focus.AddressFocusListener
import shipping.Address2TextWatcher
import shipping.AddressClickListener
import shipping.AddressFilterListener
import shipping.AddressTextWatcher
import shipping.CityTextWatcher
import shipping.ShippingAddressInputView
import shipping.StateTextWatcher
import shipping.ZipCodeFilterListener
import shipping.ZipCodeTextWatcher
import util.InputUtils

class AddressUSView(
    context: Context,
    attrs: AttributeSet?
) : ShippingAddressInputView(
    context,
    attrs,
    DEFAULT_FLAG
) {
    /**
     * Holds the bound child views and is assigned once in init, before any listener or mode setup
     * reads it.
     */
    val viewBinding: ViewRegisterShippingUsBinding

    /**
     * Holds the last value passed to setEditEnabled; it starts false, which matches the search
     * mode that init applies.
     */
    private var editEnabled: Boolean = false
    /**
     * Watcher that is attached to the street field only while manual mode is on.
     */
    var addressSearchHelper: AddressTextWatcher
    var listener: AddressUSListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_register_shipping_us, this)
        // Binds the child views; a missing view fails with its resource name
        viewBinding = run {
            // missingId is advanced just before each lookup, so when a lookup returns null it
            // names that view. For example, if cityEditText is absent, the exception reports the
            // cityEditText resource name and no later view is looked up.
            var missingId = R.id.address2EditText
            val address2EditText = ViewBindings.findChildViewById<BeNXEditText>(this, R.id.address2EditText)
            if (address2EditText != null) {
                missingId = R.id.address2ErrorText
                val address2ErrorText = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.address2ErrorText)
                if (address2ErrorText != null) {
                    missingId = R.id.addressDescriptionTextView
                    val addressDescriptionTextView =
                        ViewBindings.findChildViewById<BeNXTextView>(this, R.id.addressDescriptionTextView)
                    if (addressDescriptionTextView != null) {
                        missingId = R.id.addressEditText
                        val addressEditText = ViewBindings.findChildViewById<BeNXEditText>(this, R.id.addressEditText)
                        if (addressEditText != null) {
                            missingId = R.id.addressErrorText
                            val addressErrorText =
                                ViewBindings.findChildViewById<BeNXTextView>(this, R.id.addressErrorText)
                            if (addressErrorText != null) {
                                missingId = R.id.addressLabelText
                                val addressLabelText =
                                    ViewBindings.findChildViewById<BeNXTextView>(this, R.id.addressLabelText)
                                if (addressLabelText != null) {
                                    missingId = R.id.cityEditText
                                    val cityEditText =
                                        ViewBindings.findChildViewById<BeNXEditText>(this, R.id.cityEditText)
                                    if (cityEditText != null) {
                                        missingId = R.id.manualAddressTextView
                                        val manualAddressTextView =
                                            ViewBindings.findChildViewById<BeNXTextView>(this, R.id.manualAddressTextView)
                                        if (manualAddressTextView != null) {
                                            missingId = R.id.stateEditText
                                            val stateEditText =
                                                ViewBindings.findChildViewById<BeNXEditText>(this, R.id.stateEditText)
                                            if (stateEditText != null) {
                                                missingId = R.id.zipCodeEditText
                                                val zipCodeEditText =
                                                    ViewBindings.findChildViewById<BeNXEditText>(this, R.id.zipCodeEditText)
                                                if (zipCodeEditText != null) {
                                                    // Reached only when all ten child views were found;
                                                    // the root passed is this view itself, since the
                                                    // layout was inflated into it.
                                                    return@run ViewRegisterShippingUsBinding(
                                                        this,
                                                        address2EditText,
                                                        address2ErrorText,
                                                        addressDescriptionTextView,
                                                        addressEditText,
                                                        addressErrorText,
                                                        addressLabelText,
                                                        cityEditText,
                                                        manualAddressTextView,
                                                        stateEditText,
                                                        zipCodeEditText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup failed; getResourceName turns the ID into its
            // package:type/entry form for the message.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // One AddressInputFilter instance is shared by the address2, city, state and ZIP fields.
        val addressFilter = AddressInputFilter(context, AddressFilterListener(this))
        // This must be assigned before setEditEnabled below, because setManualEnabled removes this
        // watcher from the street field.
        addressSearchHelper = AddressTextWatcher(context, this)
        // Starts in search mode, with the fields greyed and the street field answering clicks
        // instead of typing.
        setEditEnabled(false)
        with(viewBinding) {
            addressEditText.setOnClickListener(AddressClickListener(this@AddressUSView, 0))
            addressEditText.setOnFocusChangeListener(AddressFocusListener(this@AddressUSView, 2))
            // TextView applies filters in array order, so the address filter sees the input before
            // the 256-character cap is applied.
            address2EditText.filters = arrayOf(addressFilter, InputFilter.LengthFilter(256))
            address2EditText.addTextChangedListener(Address2TextWatcher(context, this@AddressUSView))
            InputUtils.setup(address2EditText)
            address2EditText.setOnFocusChangeListener(Address2FocusListener(this@AddressUSView, 2))

            cityEditText.filters = arrayOf(addressFilter, InputFilter.LengthFilter(256))
            cityEditText.addTextChangedListener(CityTextWatcher(context, this@AddressUSView))
            InputUtils.setup(cityEditText)
            stateEditText.filters = arrayOf(addressFilter, InputFilter.LengthFilter(256))
            stateEditText.addTextChangedListener(StateTextWatcher(context, this@AddressUSView))
            InputUtils.setup(stateEditText)
            // The ZIP field has no length filter here; isAddressValid separately demands exactly
            // five digits.
            zipCodeEditText.filters = arrayOf(addressFilter, ZipCodeInputFilter(ZipCodeFilterListener(this@AddressUSView)))
            zipCodeEditText.addTextChangedListener(ZipCodeTextWatcher(context, this@AddressUSView))
            InputUtils.setup(zipCodeEditText)
            // The mode link starts with the ENTER label and the manual-entry icon.
            setEditAddressText(AddressStatus.ENTER)
            manualAddressTextView.setOnClickListener(ManualAddressClickListener(this@AddressUSView, 8))
        }
    }

    /**
     * Switches the four main fields between manual entry and search mode; setEditEnabled calls it
     * after recording the flag.
     */
    private fun setManualEnabled(enabled: Boolean) {
        with(viewBinding) {
            // On Android, setting isFocusable to false also clears focusable-in-touch-mode, so the
            // else branch needs no separate reset.
            addressEditText.isFocusable = enabled
            cityEditText.isFocusable = enabled
            stateEditText.isFocusable = enabled
            zipCodeEditText.isFocusable = enabled
            if (enabled) {
                addressEditText.isFocusableInTouchMode = true
                cityEditText.isFocusableInTouchMode = true
                stateEditText.isFocusableInTouchMode = true
                zipCodeEditText.isFocusableInTouchMode = true
                // In manual mode the click listener is dropped and the search watcher is attached
                // instead. Removing the watcher first keeps a repeated setEditEnabled(true) from
                // registering it twice.
                addressEditText.setOnClickListener(null)
                addressEditText.removeTextChangedListener(addressSearchHelper)
                addressEditText.addTextChangedListener(addressSearchHelper)
                // Zero resource IDs remove the search icon from the street field.
                addressEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                addressEditText.setHint(R.string.t_register_shipping_address_hint_global_us_other)
                addressEditText.setTextColor(context.resources.getColor(R.color.black))
                cityEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
                cityEditText.setHint(R.string.t_enter_city)
                cityEditText.setTextColor(context.resources.getColor(R.color.black))
                stateEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
                stateEditText.setHint(R.string.t_enter_state_province_region)
                stateEditText.setTextColor(context.resources.getColor(R.color.black))
                zipCodeEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
                zipCodeEditText.setHint(R.string.t_enter_postal_code)
                zipCodeEditText.setTextColor(context.resources.getColor(R.color.black))
            } else {
                // In search mode the watcher is detached so text changes no longer reach it, and
                // clicks on the street field go to AddressClickListener.
                addressEditText.removeTextChangedListener(addressSearchHelper)
                addressEditText.setOnClickListener(AddressClickListener(this@AddressUSView, 1))
                addressEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.vector_textfield_search,
                    0,
                    0,
                    0
                )
                addressEditText.setHint(R.string.t_search_address)
                addressEditText.setTextColor(context.resources.getColor(R.color.black))
                // City, state and ZIP get a filled grey background, grey text and an autofill
                // hint, and they stay unfocusable, so their text then changes through code such as
                // setCity.
                cityEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
                cityEditText.setHint(R.string.t_autofill_with_address_search)
                cityEditText.setTextColor(context.resources.getColor(R.color.gray_400))
                stateEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
                stateEditText.setHint(R.string.t_autofill_with_address_search)
                stateEditText.setTextColor(context.resources.getColor(R.color.gray_400))
                zipCodeEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
                zipCodeEditText.setHint(R.string.t_autofill_with_address_search)
                zipCodeEditText.setTextColor(context.resources.getColor(R.color.gray_400))
            }
        }
    }

    /**
     * Moves focus to the second address line and returns that field so the caller can act on it.
     */
    override fun focusAddressDetail(): BeNXEditText {
        viewBinding.address2EditText.requestFocus()
        return viewBinding.address2EditText
    }

    fun getAddress(): String {
        return viewBinding.addressEditText.text.toString()
    }

    fun getAddress2(): String {
        return viewBinding.address2EditText.text.toString()
    }

    fun getCity(): String {
        return viewBinding.cityEditText.text.toString()
    }

    fun getState(): String {
        return viewBinding.stateEditText.text.toString()
    }

    fun getZipCode(): String {
        return viewBinding.zipCodeEditText.text.toString()
    }

    /**
     * For a detail request this returns the second-line edit field itself; otherwise it returns
     * the street label text.
     */
    override fun getAddressLabelView(isDetail: Boolean): View {
        return if (isDetail) {
            viewBinding.address2EditText
        } else {
            viewBinding.addressLabelText
        }
    }

    /**
     * Checks the four required fields in order and stops at the first failure; address2 is not
     * checked. Example: ZIP "12345" passes, "1234" fails the length check, and "1234A" passes the
     * length check but fails the digit loop.
     */
    override fun isAddressValid(): Boolean {
        if (viewBinding.addressEditText.text.isNullOrBlank()) {
            return false
        }
        if (viewBinding.cityEditText.text.isNullOrBlank()) {
            return false
        }
        if (viewBinding.stateEditText.text.isNullOrBlank()) {
            return false
        }
        if (viewBinding.zipCodeEditText.text.isNullOrBlank()) {
            return false
        }
        // Length counts chars, so "12 45" passes this check and is then rejected by the digit loop
        // at the space.
        if (viewBinding.zipCodeEditText.text.length != 5) {
            return false
        }
        // The !! cannot fail here because the blank check above has already returned for a null
        // text.
        for (i in 0 until viewBinding.zipCodeEditText.text!!.length) {
            if (!Character.isDigit(viewBinding.zipCodeEditText.text!![i])) {
                return false
            }
        }
        return true
    }

    fun setAddress(address: String?) {
        viewBinding.addressEditText.setText(address)
    }

    fun setAddress2(address2: String?) {
        viewBinding.address2EditText.setText(address2)
    }

    /**
     * Joins the messages one per line, so ["Required", "Too long"] becomes "Required\nToo long".
     * An empty list yields an empty but visible text.
     */
    override fun setAddressErrorMessages(errorMessages: List<String>) {
        viewBinding.addressErrorText.text = errorMessages.joinToString("\n")
        viewBinding.addressErrorText.visibility = View.VISIBLE
    }

    fun setCity(city: String?) {
        viewBinding.cityEditText.setText(city)
    }

    /**
     * Uses the same joining as the street errors, and also hides the description under the second
     * line so that only the error shows there.
     */
    override fun setDetailAddressErrorMessages(errorMessages: List<String>) {
        viewBinding.address2ErrorText.text = errorMessages.joinToString("\n")
        viewBinding.address2ErrorText.visibility = View.VISIBLE
        viewBinding.addressDescriptionTextView.visibility = View.GONE
    }

    /**
     * Sets the mode link's label and leading icon from the status; SEARCH shows the search icon,
     * while ENTER and EDIT share the manual-edit icon.
     */
    fun setEditAddressText(addressStatus: AddressStatus) {
        viewBinding.manualAddressTextView.text = context.getString(addressStatus.labelResId)
        viewBinding.manualAddressTextView.setCompoundDrawablesWithIntrinsicBounds(
            addressStatus.iconResId,
            0,
            0,
            0
        )
    }

    /**
     * Records the flag and then applies the matching field styling: true gives manual entry and
     * false gives search mode.
     */
    fun setEditEnabled(enabled: Boolean) {
        editEnabled = enabled
        setManualEnabled(enabled)
    }

    fun setState(state: String?) {
        viewBinding.stateEditText.setText(state)
    }

    fun setZipCode(zipCode: String?) {
        viewBinding.zipCodeEditText.setText(zipCode)
    }

    /**
     * Returns null on every call, so this form supplies no optional field.
     */
    override fun getOptionalEditText(): EditText? {
        return null
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Pairs the mode link's string resource with its icon resource; setEditAddressText reads both.
     */
    enum class AddressStatus(val labelResId: Int, val iconResId: Int) {
        SEARCH(R.string.t_register_shipping_search_address, R.drawable.vector_link_search),
        ENTER(R.string.t_register_shipping_manual_address, R.drawable.vector_modify_manually),
        EDIT(R.string.t_register_shipping_edit_address, R.drawable.vector_modify_manually)
    }

    /**
     * Set of callbacks for search, manual-entry, edit, field-change and validity events, held in
     * the listener property.
     */
    interface AddressUSListener {
        fun onSearchAddressClick()

        fun onManualInputClick()

        fun onZipCodeChanged(zipCode: String)

        fun onAddressChanged()

        fun onAddress2Changed()

        fun onCityChanged()

        fun onStateChanged()

        fun onEditAddressClick()

        fun onInputValidityChanged(valid: Boolean)
    }
}
