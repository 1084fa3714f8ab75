/*
 * A row for one chosen option, with a quantity field, a price title, a name, minus and plus
 * controls, and a delete icon. Taps on those controls go to ClickActionListener instances tagged
 * with their action. The text watcher, focus listener and editor action listener are each given
 * this view. ClickActionListener reads the listener field on every tap, so it has to be set before
 * the controls do anything.
 */
package shop.option

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.shipping.QuantityFocusListener
import app.cart.shipping.SaleOptionEditorActionListener
import app.databinding.VariantViewBinding
import app.inputfilter.InputValidator
import app.watcher.ManualEditTextWatcher
import co.valmetro.evlera.widget.BeNXEditText

class OptionCountView(context: Context) : ConstraintLayout(context, null, 0) {

    private val binding = VariantViewBinding.inflateOptionCount(LayoutInflater.from(context), this)
    /**
     * The cast fails at construction if the bound edit view is not a BeNXEditText.
     */
    private val editView = binding.editView as BeNXEditText

    var listener: OptionCountListener? = null

    /**
     * Setting quantity rewrites the field text and enables the field only for values above 0, so a
     * quantity of 0 shows "0" in a disabled field.
     */
    var quantity: Int = defaultValue
        set(value) {
            field = value
            editView.setText(value.toString())
            editView.isEnabled = field > 0
            // To ensure the cursor is positioned in last position on text change
            editView.setSelection(editView.text.toString().length)
        }

    init {
        // contentLayout acts as the minus control and switchView as plus, matching setMinusEnabled
        // and setPlusEnabled below.
        binding.contentLayout.setOnClickListener(ClickActionListener(this, ClickActionListener.MINUS))
        binding.switchView.setOnClickListener(ClickActionListener(this, ClickActionListener.PLUS))
        binding.getDeleteImageView().setOnClickListener(ClickActionListener(this, ClickActionListener.DELETE))

        // Input is limited to the digits filter and at most 5 characters, so the largest value that
        // can be typed is 99999.
        editView.filters = arrayOf(InputValidator(context, null).digitsFilter, InputFilter.LengthFilter(5))
        editView.addTextChangedListener(ManualEditTextWatcher(this, 8))
        editView.onFocusChangeListener = QuantityFocusListener(editView, this, 1)
        editView.setOnEditorActionListener(SaleOptionEditorActionListener(this, 2))
    }

    fun setPriceString(priceString: String) {
        binding.titleView.text = priceString
    }

    fun setTitle(name: String) {
        binding.descriptionView.text = name
    }

    fun setMinusEnabled(isEnabled: Boolean) {
        binding.contentLayout.isEnabled = isEnabled
    }

    fun setPlusEnabled(isEnabled: Boolean) {
        binding.switchView.isEnabled = isEnabled
    }

    fun setDeleteVisible(visible: Boolean) {
        binding.getDeleteImageView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val defaultValue = 0
    }
}
