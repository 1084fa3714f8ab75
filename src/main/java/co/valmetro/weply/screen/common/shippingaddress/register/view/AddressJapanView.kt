/*
 * Builds the Japan version of the shipping-address form on AddressBaseView. The zip code,
 * province, city and address are display-only text views filled through setters, and only the
 * detailed address (address2) is typed. Tapping the zip code asks the listener to show a bottom
 * sheet. Address2 input goes through a character filter and a 256-character cap, and its text
 * watcher and focus listener are bound to this view. The base contract reaches the typed field
 * through getAddress2Input and getFocusView.
 */
package co.valmetro.weply.screen.common.shippingaddress.register.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import d3.AddressBaseView
import d3.AddressFocusListener
import d3.JapanFilterCallback
import d3.JapanTextWatcher
import k2.ViewRegisterShippingJapanBinding
import rb.disableSpaceInput
import v7.CharacterFilter

class AddressJapanView(context: Context, attrs: AttributeSet?) : AddressBaseView(context, attrs, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface JapanAddressListener {
        fun onTextChanged(text: String)
        fun showZipCodeBottomSheet()
        fun onFocusChanged(focused: Boolean)
    }

    private val binding: ViewRegisterShippingJapanBinding

    var listener: JapanAddressListener? = null

    /**
     * This layout has no editable first address line, so callers of the base contract get null
     * here and must handle it.
     */
    override fun getAddressInput(): EditText? {
        return null
    }

    /**
     * Fetching the field also requests focus, so a caller that only wants the view still moves
     * input focus to it.
     */
    override fun getAddress2Input(): BeNXEditText {
        binding.address2EditText.apply { requestFocus() }
        return binding.address2EditText
    }

    /**
     * This is left empty because the first address is display-only here, so its error messages are
     * not shown anywhere.
     */
    override fun setAddressErrorMessages(messages: List<String>) {
    }

    override fun setDetailAddressErrorMessages(messages: List<String>) {
        // Messages are stacked one per line, so ["Required", "Too long"] shows as two lines.
        // Nothing in this class hides the text again.
        binding.addressErrorText.text = messages.joinToString(separator = "\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    var address2: String?
        get() {
            // The value reads back as a non-null string, empty when the field is blank, even
            // though the property type is nullable.
            return binding.address2EditText.text.toString()
        }
        set(value) {
            binding.address2EditText.setText(value)
        }

    fun setZipCode(text: String?) {
        binding.zipCodeTextView.text = text
    }

    fun setProvince(text: String?) {
        binding.provinceTextView.text = text
    }

    fun setCity(text: String?) {
        binding.cityTextView.text = text
    }

    fun setAddress(text: String?) {
        binding.addressTextView.text = text
    }

    override fun getFocusView(isAddress2: Boolean): View? {
        if (isAddress2) {
            return binding.address2LabelText
        }
        return null
    }

    // True when every required field has text.
    override fun isFormEmpty(): Boolean {
        // The addressTextView is not part of this check.
        return !binding.zipCodeTextView.text.isNullOrBlank() &&
                !binding.provinceTextView.text.isNullOrBlank() &&
                !binding.cityTextView.text.isNullOrBlank() &&
                !binding.address2EditText.text.isNullOrBlank()
    }

    init {
        // The layout is inflated without attaching it, then added by hand. The binding is assigned
        // in this block, before the listeners below can touch it.
        val inflateView = LayoutInflater.from(context).inflate(R.layout.view_register_shipping_japan, this, false)
        addView(inflateView)
        binding = ViewRegisterShippingJapanBinding.bind(inflateView)

        binding.zipCodeTextView.setOnClickListener {
            listener?.showZipCodeBottomSheet()
        }

        binding.address2EditText.apply {
            val callback = JapanFilterCallback(this@AddressJapanView)
            // Assigning filters replaces any filters set in the layout. Filters run in array
            // order, so the 256-character cap applies to text the character filter has already
            // passed.
            filters = arrayOf<InputFilter>(
                    CharacterFilter(context, callback),
                    InputFilter.LengthFilter(256)
            )

            addTextChangedListener(JapanTextWatcher(this@AddressJapanView))
            disableSpaceInput()
            setOnFocusChangeListener(AddressFocusListener(this@AddressJapanView, 0))
        }
    }
}
