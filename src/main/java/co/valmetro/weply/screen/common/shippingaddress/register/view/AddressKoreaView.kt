/*
 * Builds the Korea version of the shipping-address form on AddressBaseView. The zip code and
 * address are display-only text views filled through setters, and only the detailed address
 * (address2) is typed. Tapping the address asks the listener to open an address web view. Address2
 * input passes a character filter and a 256-character cap, and its text watcher and focus listener
 * are bound to this view.
 */
package co.valmetro.weply.screen.common.shippingaddress.register.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import c3.KoreaFocusListener
import co.valmetro.evlera.widget.BeNXEditText
import d3.AddressBaseView
import d3.KoreaFilterCallback
import d3.KoreaTextWatcher
import k2.ViewRegisterShippingKoreaDataBinding
import rb.disableSpaceInput
import v7.CharacterFilter

class AddressKoreaView(context: Context, attrs: AttributeSet?) : AddressBaseView(context, attrs, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface KoreaAddressListener {
        fun onTextChanged(text: String)
        fun showAddressWebView()
        fun onFocusChanged(boolean: Boolean)
    }

    private val binding: ViewRegisterShippingKoreaDataBinding

    var listener: KoreaAddressListener? = null

    /**
     * There is no editable first line. The address arrives through setAddress, so callers of the
     * base contract get null.
     */
    override fun getAddressInput(): EditText? {
        return null
    }

    override fun getAddress2Input(): BeNXEditText {
        // Fetching the field also requests focus for it.
        binding.address2EditText.apply { requestFocus() }
        return binding.address2EditText
    }

    override fun setAddressErrorMessages(messages: List<String>) {
    }

    override fun setDetailAddressErrorMessages(messages: List<String>) {
        binding.addressErrorText.text = messages.joinToString(separator = "\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    var address2: String?
        get() {
            return binding.address2EditText.text.toString()
        }
        set(value) {
            binding.address2EditText.setText(value)
        }

    fun setZipCode(text: String?) {
        binding.zipCodeTextView.text = text
    }

    fun setAddress(text: String?) {
        binding.addressTextView.text = text
        // Zero resource ids remove all four compound drawables, so once an address is set, any
        // icon on the view is cleared. Nothing here puts it back.
        binding.addressTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun getFocusView(isAddress2: Boolean): View? {
        if (isAddress2) {
            // The edit text itself, rather than a label, is returned as the focus target.
            return binding.address2EditText
        }
        return null
    }

    // True when every required field has text.
    override fun isFormEmpty(): Boolean {
        // This checks the address, detailed address and zip code, because this layout has no
        // province or city fields.
        return !binding.addressTextView.text.isNullOrBlank() &&
                !binding.address2EditText.text.isNullOrBlank() &&
                !binding.zipCodeTextView.text.isNullOrBlank()
    }

    init {
        // This inflates and attaches in one step, so no separate addView is needed.
        binding = ViewRegisterShippingKoreaDataBinding.inflate(LayoutInflater.from(context), this, true)

        binding.addressTextView.setOnClickListener {
            listener?.showAddressWebView()
        }

        binding.address2EditText.apply {
            val callback = KoreaFilterCallback(this@AddressKoreaView)
            // The character filter runs before the 256-character cap, and this assignment replaces
            // any filters set in the layout.
            filters = arrayOf<InputFilter>(
                    CharacterFilter(context, callback),
                    InputFilter.LengthFilter(256)
            )

            addTextChangedListener(KoreaTextWatcher(this@AddressKoreaView))
            disableSpaceInput()
            setOnFocusChangeListener(KoreaFocusListener(this@AddressKoreaView, 1))
        }
    }
}
