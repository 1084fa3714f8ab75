/*
 * Builds the Korean address section of a registration form. It inflates a data-bound layout
 * holding a zip code, an address and a detail address field, with no city, state or zip edit text.
 * The zip code and address arrive through the setters. A tap on the address text goes to
 * `ClickDispatcher2` with 17, and the detail field gets the same filter, watcher and focus setup
 * as the Japanese section, with different integers.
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
import app.address4.ErrorListener
import app.address4.ParamHolder
import app.databinding.AddressFieldsBinding
import app.billing.register.FocusChangeListener
import app.dialog.ClickDispatcher2
import app.filter.AddressInputFilter
import app.watcher.ManualEditTextWatcher
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import format.ViewUtils

class RegisterAddressKoreaView : AddressFieldLayout {
    var listener: ErrorListener? = null
    val binding: AddressFieldsBinding

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
        // With `attachToRoot` true, the layout is added under this view, and the result is cast to
        // `AddressFieldsBinding`.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_register_address_korea_data, this, true) as AddressFieldsBinding
        binding.addressTextView.setOnClickListener(ClickDispatcher2(this, 17))
        // `AddressInputFilter` runs before the 256-character length cap, because filters apply in
        // array order.
        binding.address2EditText.setFilters(arrayOf<InputFilter>(AddressInputFilter(context, ParamHolder(this, 1)), InputFilter.LengthFilter(256)))
        binding.address2EditText.addTextChangedListener(ManualEditTextWatcher(this, 4))
        ViewUtils.applyInputRules(binding.address2EditText)
        binding.address2EditText.setOnFocusChangeListener(FocusChangeListener(this, 2))
    }

    override fun getCityTextView(): View? {
        return null
    }

    override fun setCityErrorMessages(value: List<String>) {
    }

    override fun getDetailEditText(): BeNXEditText {
        // Calling this getter moves focus to the detail field before returning it.
        binding.address2EditText.requestFocus()
        return binding.address2EditText
    }

    override fun setDetailAddressErrorMessages(value: List<String>) {
        // Messages are joined one per line, and the error view is made visible even for an empty
        // list.
        binding.addressErrorText.text = value.joinToString("\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    override fun getZipEditText(): EditText? {
        return null
    }

    override fun getStateTextView(): View? {
        return null
    }

    override fun setStateErrorMessages(value: List<String>) {
    }

    override fun isFormValid(): Boolean {
        val binding1 = binding
        // The form is valid only when the address, the detail address and the zip code are all
        // non-blank; whitespace-only text fails.
        return binding1.addressTextView.text.isNullOrBlank().not() && binding1.address2EditText.text.isNullOrBlank().not() && binding1.zipCodeTextView.text.isNullOrBlank().not()
    }

    override fun setAddressErrorMessages(value: List<String>) {
    }

    /** The zip code and the detail address the form sends. */
    fun getZipCode(): String = binding.zipCodeTextView.text.toString()

    /**
     * Returns the same value as `getAddress2`.
     */
    fun getDetailAddress(): String = getAddress2()

    fun getAddress2(): String {
        return binding.address2EditText.text.toString()
    }

    override fun getInputView(checkFocus: Boolean): View? {
        // Returns the detail field only when focus checking is requested; otherwise it returns
        // null.
        if (checkFocus) {
            return binding.address2EditText
        }
        return null
    }

    fun setAddress(address: String?) {
        binding.addressTextView.run {
            text = address
            // Setting any address, including null, removes the compound drawables on all four
            // sides of the address text.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun setAddress2(address2: String?) {
        binding.address2EditText.setText(address2)
    }

    fun setZipCode(zipCode: String?) {
        // Passing null clears the zip code text.
        binding.zipCodeTextView.setText(zipCode)
    }
}
