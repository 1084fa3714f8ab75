/*
 * Builds the Japanese address section of a registration form. The constructor inflates a layout,
 * looks up nine child views by ID (throwing at once if any is missing) and wraps them in a
 * `VariantViewBinding`. After that, every override, getter and setter reaches those views only
 * through binding properties, casting each one to `BeNXTextView` or `BeNXEditText`. Only the
 * address2 edit text gets input filters, a text watcher and a focus listener; the other values
 * arrive through the setters. The city, state and general address error setters have empty bodies,
 * so those messages are not shown here.
 */
package co.valmetro.weply.screen.common.view.address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.address4.AddressFieldLayout
import app.address4.ParamHolder
import app.address4.ValidationListener
import app.billing.register.FocusChangeListener
import app.databinding.VariantViewBinding
import app.dialog.ClickDispatcher2
import app.filter.AddressInputFilter
import app.viewbinding.ViewFinder
import app.watcher.ManualEditTextWatcher
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import format.ViewUtils

class RegisterAddressJapanView : AddressFieldLayout {
    var listener: ValidationListener? = null
    val binding: VariantViewBinding

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
        // Inflating with `attachToRoot` false and then adding the view keeps `view` as the
        // layout's own root, which the binding later casts to LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_register_address_japan, this, false)
        addView(view)

        // The `run` block only evaluates to the ID constant; the lookup itself happens on the next
        // line.
        val id = view.resources.run {
            R.id.address2EditText
        }
        // If the view is missing, the exception message carries the full resource name from
        // `getResourceName`, which identifies the layout entry.
        val address2EditText = (ViewFinder.findChildViewById(view, id) as BeNXEditText?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id))))
        
        val id2 = view.resources.run {
            R.id.address2LabelText
        }
        val address2LabelText = (ViewFinder.findChildViewById(view, id2) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2))))
        
        val id3 = view.resources.run {
            R.id.addressErrorText
        }
        val addressErrorText = (ViewFinder.findChildViewById(view, id3) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3))))
        
        val id4 = view.resources.run {
            R.id.addressTextView
        }
        val addressTextView = (ViewFinder.findChildViewById(view, id4) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4))))
        
        val id5 = view.resources.run {
            R.id.cityLabelTextView
        }
        val cityLabelTextView = (ViewFinder.findChildViewById(view, id5) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5))))
        
        val id6 = view.resources.run {
            R.id.cityTextView
        }
        val cityTextView = (ViewFinder.findChildViewById(view, id6) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6))))
        
        val id7 = view.resources.run {
            R.id.provinceLabelTextView
        }
        val provinceLabelTextView = (ViewFinder.findChildViewById(view, id7) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7))))
        
        val id8 = view.resources.run {
            R.id.provinceTextView
        }
        val provinceTextView = (ViewFinder.findChildViewById(view, id8) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8))))
        
        val id9 = view.resources.run {
            R.id.zipCodeTextView
        }
        val zipCodeTextView =  (ViewFinder.findChildViewById(view, id9) as BeNXTextView?) ?: (throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9))))

        // The binding is built positionally from the root, the nine views found above and the
        // integer 3, and later code reaches these views only through it.
        binding = VariantViewBinding(view as LinearLayout, address2EditText, address2LabelText, addressErrorText, addressTextView, cityLabelTextView, cityTextView, provinceLabelTextView, provinceTextView, zipCodeTextView, 3)
        zipCodeTextView.setOnClickListener(ClickDispatcher2(this, 16));
        // Filters run in array order: `AddressInputFilter` sees the input first, then the length
        // filter caps the text at 256 characters.
        address2EditText.setFilters(arrayOf<InputFilter>(AddressInputFilter(context, ParamHolder(this, 0)), InputFilter.LengthFilter(256)));
        address2EditText.addTextChangedListener(ManualEditTextWatcher(this, 3));
        ViewUtils.applyInputRules(address2EditText);
        address2EditText.setOnFocusChangeListener(FocusChangeListener(this, 1));
    }

    override fun getCityTextView(): View {
        // The city view is `binding.contentLayout`; if it is not a `BeNXTextView`, the cast
        // throws.
        return binding.contentLayout as BeNXTextView        ;
    }

    override fun setCityErrorMessages(value: List<String>) {
    }

    override fun getDetailEditText(): BeNXEditText {
        val view = binding.layoutRoot as BeNXEditText
        // Calling this getter moves focus to the detail field as a side effect.
        view.requestFocus()
        return view
    }

    override fun setDetailAddressErrorMessages(value: List<String>) {
        // Each message goes on its own line, and the view is shown even when the list is empty and
        // the text is blank.
        binding.descriptionView.text = value.joinToString("\n")
        binding.descriptionView.visibility = View.VISIBLE
    }

    override fun getZipEditText(): EditText? {
        return null
    }

    override fun getStateTextView(): View {
        return binding.editView as BeNXTextView
    }

    override fun setStateErrorMessages(value: List<String>) {
    }

    override fun isFormValid(): Boolean {
        val binding1 = this.binding
        // The form is valid only when the texts of `endGuideline`, `startGuideline`, `switchView`
        // and `layoutRoot` are all non-blank, and whitespace-only text counts as blank.
        // `actionView` is not checked.
        return (binding1.endGuideline as BeNXTextView).text.isNullOrBlank().not() && (binding1.startGuideline as BeNXTextView).text.isNullOrBlank().not() && (binding1.switchView as BeNXTextView).text.isNullOrBlank().not() && (binding1.layoutRoot as BeNXEditText).text.isNullOrBlank().not()
    }

    /**
     * Clears the five values the setters write and hides `descriptionView`, the same view that
     * `setDetailAddressErrorMessages` shows.
     */
    fun clearFields() {
        (this.binding.endGuideline as BeNXTextView).text = null
        (this.binding.startGuideline as BeNXTextView).text = null
        (this.binding.switchView as BeNXTextView).text = null
        (this.binding.actionView as BeNXTextView).text = null
        (this.binding.layoutRoot as BeNXEditText).setText(null)
        this.binding.descriptionView.visibility = View.GONE
    }

    override fun setAddressErrorMessages(value: List<String>) {
    }

    /** The fields the form sends, from the views the setters below fill. */
    fun getZipCode(): String = (binding.endGuideline as BeNXTextView).text.toString()

    /**
     * Each getter reads the same binding property that its matching setter below writes.
     */
    fun getProvince(): String = (binding.startGuideline as BeNXTextView).text.toString()

    fun getCity(): String = (binding.switchView as BeNXTextView).text.toString()

    fun getAddress(): String = (binding.actionView as BeNXTextView).text.toString()

    fun getAddress2(): String {
        // `layoutRoot` is read here as the detail edit text, the same view that
        // `getDetailEditText` focuses.
        return (binding.layoutRoot as BeNXEditText).text.toString() 
    }

    override fun getInputView(checkFocus: Boolean): View? {
        // Returns `titleView` only when focus checking is requested; otherwise it returns null.
        if (checkFocus) {
            return binding.titleView 
        }
        return null
    }

    /**
     * Passing null clears the field, because the text is set directly from the argument.
     */
    fun setAddress(address: String?) {
        (binding.actionView as BeNXTextView).text = address
    }

    fun setAddress2(address2: String?) {
        (binding.layoutRoot as BeNXEditText).setText(address2)
    }

    fun setCity(city: String?) {
        (binding.switchView as BeNXTextView).text = city
    }

    fun setProvince(province: String?) {
        (binding.startGuideline as BeNXTextView).text = province
    }

    fun setZipCode(zipCode: String?) {
        (binding.endGuideline as BeNXTextView).text = zipCode
    }
}
