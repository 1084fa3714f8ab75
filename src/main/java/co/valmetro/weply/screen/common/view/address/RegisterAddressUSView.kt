/*
 * A US address form view: it inflates the form layout, checks that every child exists, collects
 * them in a CheckoutFormBinding, and gives a parent form text access, validation and error
 * display. Construction runs in a fixed order: inflate, look up the children, build the binding,
 * create the shared street watcher, then install filters, watchers and listeners. setEditEnabled
 * switches between two modes through setManualEnabled. In search mode the street field is clicked
 * rather than typed into, and city, state and zip are greyed out and not focusable. In manual mode
 * those fields become editable, and the shared textWatcher is attached to the street field.
 */
package co.valmetro.weply.screen.common.view.address

import app.address4.AddressEditMode
import app.address4.AddressFieldLayout
import app.address4.AddressFormListener
import app.address4.AddressViewRef
import app.address4.ParamHolder
import app.address4.USAddressClickListener
import app.address4.USAddressFocusListener
import app.address4.USAddressTextWatcher
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import app.databinding.CheckoutFormBinding
import format.ViewUtils
import textfilter.AddressInputFilter
import textfilter.InputFilterAdapter
import views.ViewLookup

/**
 * The getters return the field's current text as a String (empty when nothing is typed). The
 * setters pass the value to TextView.setText, where null leaves the field empty.
 */
class RegisterAddressUSView(
    context: Context,
    attributeSet: AttributeSet?
) : AddressFieldLayout(context, attributeSet, 0) {
    fun getAddress(): String = binding.addressEditText.getText().toString()

    fun setAddress(address: String?) = binding.addressEditText.setText(address)

    fun getAddress2(): String = binding.address2EditText.getText().toString()

    fun setAddress2(address: String?) = binding.address2EditText.setText(address)

    fun getCity(): String = binding.cityEditText.getText().toString()

    fun setCity(city: String?) = binding.cityEditText.setText(city)

    fun getState(): String = binding.stateEditText.getText().toString()

    fun setState(state: String?) = binding.stateEditText.setText(state)

    fun getZipCode(): String = binding.zipCodeEditText.getText().toString()

    fun setZipCode(zipCode: String?) = binding.zipCodeEditText.setText(zipCode)

    /**
     * Assigned once in init after every child lookup succeeds; every getter, setter and mode
     * switch reads it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutFormBinding

    /**
     * A single instance is kept so setManualEnabled can remove exactly the watcher it added to the
     * street field.
     */
    private val textWatcher: USAddressTextWatcher

    var listener: AddressFormListener? = null

    /**
     * The JVM setter is renamed so it does not clash with setEditEnabled(Boolean) below. Assigning
     * the property directly only stores the flag and does not restyle the fields; setEditEnabled
     * does both.
     */
    @set:JvmName("assignEditEnabled") var editEnabled = false

    companion object {
        const val INITIAL_VALUE = 0
    }


    init {
        // The layout is inflated into this view, so the lookups below search this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_register_address_us, this)

        // Every child of the inflated layout is required; the first missing one aborts construction.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup is cast to a nullable type, so a missing child reaches missingView and fails
        // with the resource name instead of a later cast or null error.
        val address2EditText = ViewLookup.findChildViewById(this, R.id.address2EditText) as BeNXEditText?
            ?: missingView(R.id.address2EditText)
        val address2ErrorText = ViewLookup.findChildViewById(this, R.id.address2ErrorText) as BeNXTextView?
            ?: missingView(R.id.address2ErrorText)
        val addressDescriptionTextView =
            ViewLookup.findChildViewById(this, R.id.addressDescriptionTextView) as BeNXTextView?
                ?: missingView(R.id.addressDescriptionTextView)
        val addressEditText = ViewLookup.findChildViewById(this, R.id.addressEditText) as BeNXEditText?
            ?: missingView(R.id.addressEditText)
        val addressErrorText = ViewLookup.findChildViewById(this, R.id.addressErrorText) as BeNXTextView?
            ?: missingView(R.id.addressErrorText)
        val addressLabelText = ViewLookup.findChildViewById(this, R.id.addressLabelText) as BeNXTextView?
            ?: missingView(R.id.addressLabelText)
        val cityEditText = ViewLookup.findChildViewById(this, R.id.cityEditText) as BeNXEditText?
            ?: missingView(R.id.cityEditText)
        val cityLabelTextView = ViewLookup.findChildViewById(this, R.id.cityLabelTextView) as BeNXTextView?
            ?: missingView(R.id.cityLabelTextView)
        val manualAddressTextView = ViewLookup.findChildViewById(this, R.id.manualAddressTextView) as BeNXTextView?
            ?: missingView(R.id.manualAddressTextView)
        val stateEditText = ViewLookup.findChildViewById(this, R.id.stateEditText) as BeNXEditText?
            ?: missingView(R.id.stateEditText)
        val stateLabelTextView = ViewLookup.findChildViewById(this, R.id.stateLabelTextView) as BeNXTextView?
            ?: missingView(R.id.stateLabelTextView)
        val zipCodeEditText = ViewLookup.findChildViewById(this, R.id.zipCodeEditText) as BeNXEditText?
            ?: missingView(R.id.zipCodeEditText)

        // The binding is built only after all twelve lookups succeed, so it never holds a missing
        // child.
        binding = CheckoutFormBinding(
            this,
            address2EditText,
            address2ErrorText,
            addressDescriptionTextView,
            addressEditText,
            addressErrorText,
            addressLabelText,
            cityEditText,
            cityLabelTextView,
            manualAddressTextView,
            stateEditText,
            stateLabelTextView,
            zipCodeEditText
        )

        textWatcher = USAddressTextWatcher(context, this, 4)

        // One filter instance is shared by the detail, city, state and zip fields.
        val addressInputFilter = AddressInputFilter(context, ParamHolder(this, 3))

        // Starts in search mode. This call has to come after binding and textWatcher are assigned,
        // because setManualEnabled reads both.
        setEditEnabled(false)

        // This replaces the click listener that setEditEnabled(false) just installed. After
        // construction the street field keeps this listener until the mode is toggled again.
        binding.addressEditText.setOnClickListener(USAddressClickListener(this, 1))
        // setManualEnabled never changes focus listeners, so this one stays across mode switches.
        binding.addressEditText.onFocusChangeListener = USAddressFocusListener(this, 0)

        // Setting filters replaces any filters from the layout; the address filter runs first,
        // then a 100-character cap.
        binding.address2EditText.filters = arrayOf(addressInputFilter, InputFilter.LengthFilter(100))
        binding.address2EditText.addTextChangedListener(USAddressTextWatcher(context, this, 2))
        ViewUtils.setupEditText(binding.address2EditText)
        binding.address2EditText.onFocusChangeListener = USAddressFocusListener(this, 1)

        // City and state share the 30-character cap.
        binding.cityEditText.filters = arrayOf(addressInputFilter, InputFilter.LengthFilter(30))
        binding.cityEditText.addTextChangedListener(USAddressTextWatcher(context, this, 3))
        ViewUtils.setupEditText(binding.cityEditText)
        binding.cityEditText.onFocusChangeListener = USAddressFocusListener(this, 2)

        binding.stateEditText.filters = arrayOf(addressInputFilter, InputFilter.LengthFilter(30))
        binding.stateEditText.addTextChangedListener(USAddressTextWatcher(context, this, 0))
        ViewUtils.setupEditText(binding.stateEditText)
        binding.stateEditText.onFocusChangeListener = USAddressFocusListener(this, 3)

        // The zip field gets no LengthFilter and no focus listener here; isFormValid separately
        // requires exactly five digits.
        binding.zipCodeEditText.filters = arrayOf(addressInputFilter, InputFilterAdapter(AddressViewRef(this)))
        binding.zipCodeEditText.addTextChangedListener(USAddressTextWatcher(context, this, 1))
        ViewUtils.setupEditText(binding.zipCodeEditText)

        // The manual-entry toggle starts with the ENTER mode's text and icon.
        setEditAddressText(AddressEditMode.ENTER)

        binding.manualAddressTextView.setOnClickListener(USAddressClickListener(this, 2))
    }

    /**
     * The detail field (address2EditText) is left untouched, so it stays editable in both modes.
     */
    private fun setManualEnabled(isEnabled: Boolean) {
        // On Android, setting focusable to false also clears focusable-in-touch-mode. Setting it
        // to true does not restore that, which is why the enabled branch sets it explicitly.
        binding.addressEditText.isFocusable = isEnabled
        binding.cityEditText.isFocusable = isEnabled
        binding.stateEditText.isFocusable = isEnabled
        binding.zipCodeEditText.isFocusable = isEnabled

        if (isEnabled) {
            binding.addressEditText.isFocusableInTouchMode = true
            binding.cityEditText.isFocusableInTouchMode = true
            binding.stateEditText.isFocusableInTouchMode = true
            binding.zipCodeEditText.isFocusableInTouchMode = true

            // With the click listener gone, taps on the street field place the cursor for typing
            // instead of opening the search action.
            binding.addressEditText.setOnClickListener(null)
            // TextView keeps every watcher it is given, so any earlier reference is removed
            // before the same watcher is added again.
            binding.addressEditText.removeTextChangedListener(textWatcher)
            binding.addressEditText.addTextChangedListener(textWatcher)
            // Removes the search icon that the disabled branch puts on the left.
            binding.addressEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.addressEditText.setHint(R.string.t_register_shipping_address_hint_global_us_other)
            binding.addressEditText.setTextColor(context.resources.getColor(R.color.black))

            binding.cityEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
            binding.cityEditText.setHint(R.string.t_enter_city)
            binding.cityEditText.setTextColor(context.resources.getColor(R.color.black))

            binding.stateEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
            binding.stateEditText.setHint(R.string.t_enter_state_province_region)
            binding.stateEditText.setTextColor(context.resources.getColor(R.color.black))

            binding.zipCodeEditText.setBackgroundResource(R.drawable.shape_rectangle_stroke_gray80_r4)
            binding.zipCodeEditText.setHint(R.string.t_enter_postal_code)
            binding.zipCodeEditText.setTextColor(context.resources.getColor(R.color.black))
        } else {
            // Detaching the watcher stops street-field text changes from reaching textWatcher
            // while in search mode.
            binding.addressEditText.removeTextChangedListener(textWatcher)
            // A new listener is created on each switch into search mode.
            binding.addressEditText.setOnClickListener(USAddressClickListener(this, 0))
            binding.addressEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_textfield_search, 0, 0, 0)
            binding.addressEditText.setHint(R.string.t_search_address)
            binding.addressEditText.setTextColor(context.resources.getColor(R.color.black))

            binding.cityEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
            binding.cityEditText.setHint(R.string.t_autofill_with_address_search)
            binding.cityEditText.setTextColor(context.resources.getColor(R.color.gray_400))

            binding.stateEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
            binding.stateEditText.setHint(R.string.t_autofill_with_address_search)
            binding.stateEditText.setTextColor(context.resources.getColor(R.color.gray_400))

            binding.zipCodeEditText.setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray10_stroke_gray80_r4)
            binding.zipCodeEditText.setHint(R.string.t_autofill_with_address_search)
            binding.zipCodeEditText.setTextColor(context.resources.getColor(R.color.gray_400))
        }
    }

    /**
     * True maps to the detail edit text and false to the street label, with no other cases.
     */
    override fun getInputView(isCity: Boolean): View {
        return if (isCity) binding.address2EditText else binding.addressLabelText
    }

    override fun getCityTextView(): View {
        return binding.cityLabelTextView
    }

    override fun getStateTextView(): View {
        return binding.stateLabelTextView
    }

    /**
     * Moves focus to the detail field as a side effect, so even callers that only want the
     * reference shift focus.
     */
    override fun getDetailEditText(): BeNXEditText {
        binding.address2EditText.requestFocus()
        return binding.address2EditText
    }

    /**
     * This form exposes no zip field through the base class.
     */
    override fun getZipEditText(): EditText? {
        return null
    }

    fun setAddressDescriptionTextView(addressDescription: String) {
        binding.addressDescriptionTextView.text = addressDescription
    }

    /**
     * City and state have no error views in the binding, so their messages are dropped.
     */
    override fun setCityErrorMessages(messages: List<String>) {
    }

    override fun setStateErrorMessages(messages: List<String>) {
    }

    /**
     * Messages are joined one per line, for example ["A", "B"] becomes "A\nB". The view is shown
     * even for an empty list and is hidden again only by clearAddressFields.
     */
    override fun setAddressErrorMessages(messages: List<String>) {
        binding.addressErrorText.text = messages.joinToString(separator = "\n")
        binding.addressErrorText.visibility = View.VISIBLE
    }

    /**
     * Hides the description while the detail error is shown; clearAddressFields brings it back.
     */
    override fun setDetailAddressErrorMessages(messages: List<String>) {
        binding.address2ErrorText.text = messages.joinToString(separator = "\n")
        binding.address2ErrorText.visibility = View.VISIBLE
        binding.addressDescriptionTextView.visibility = View.GONE
    }

    /**
     * For example, a zip of "1234" fails the length check, "1234a" fails the digit check, and
     * "02134" passes. The !! operators come after the isNullOrBlank check, so they are reached
     * only with non-null text.
     */
    override fun isFormValid(): Boolean {
        // The detail address is optional; the zip code must be exactly five digits.
        return !(
            binding.addressEditText.getText().isNullOrBlank() ||
                binding.cityEditText.getText().isNullOrBlank() ||
                binding.stateEditText.getText().isNullOrBlank() ||
                binding.zipCodeEditText.getText().isNullOrBlank() ||
                binding.zipCodeEditText.getText()!!.length != 5 ||
                !binding.zipCodeEditText.getText()!!.all { it.isDigit() }
            )
    }

    /**
     * Clears text and error state but leaves the edit mode and the toggle label as they were.
     */
    fun clearAddressFields() {
        binding.addressEditText.text = null
        binding.address2EditText.text = null
        binding.cityEditText.text = null
        binding.stateEditText.text = null
        binding.zipCodeEditText.text = null
        binding.addressErrorText.visibility = View.GONE
        binding.address2ErrorText.visibility = View.GONE
        binding.addressDescriptionTextView.visibility = View.VISIBLE
    }

    /**
     * The detail field is ignored, so a form with only address2 filled still counts as empty.
     */
    fun isAddressEmpty(): Boolean {
        return binding.addressEditText.getText().isNullOrBlank() &&
            binding.cityEditText.getText().isNullOrBlank() &&
            binding.stateEditText.getText().isNullOrBlank() &&
            binding.zipCodeEditText.getText().isNullOrBlank()
    }

    /** Whether the address is entered by hand (the fields are editable). */
    fun isEditMode(): Boolean = editEnabled

    /**
     * The only method that both stores the flag and restyles the fields; the two stay in step only
     * when mode changes go through here.
     */
    fun setEditEnabled(value: Boolean) {
        editEnabled = value
        setManualEnabled(value)
    }

    /**
     * Sets the toggle's text and left icon from the given mode's resource IDs.
     */
    fun setEditAddressText(status: AddressEditMode) {
        binding.manualAddressTextView.text = context.getString(status.textResId)
        binding.manualAddressTextView.setCompoundDrawablesWithIntrinsicBounds(status.iconResId, 0, 0, 0)
    }

}
