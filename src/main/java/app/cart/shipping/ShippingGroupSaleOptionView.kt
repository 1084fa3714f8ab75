/*
 * Builds one sale option row by inflating its layout, checking that every required child exists
 * and wrapping the children in a ShippingGroupSaleOptionBinding. Delete, minus, plus, typed text,
 * focus loss and the keyboard action are all routed to the QuantityListener, which decides the new
 * quantity and pushes it back through bindQuantityState. bindPrice stores the unit discount price,
 * and getTotalPrice multiplies it by the stored quantity. ShippingGroupSaleView sums these totals
 * and quantities over its enabled option rows.
 */
package app.cart.shipping

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ShippingGroupSaleOptionBinding
import app.inputfilter.InputValidator
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.Discount
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import com.google.android.flexbox.FlexboxLayout
import currency.CurrencyType
import validation.ValidatorOptions
import java.math.BigDecimal

/**
 * One sale option row: name, prices and a quantity stepper. The quantity property changes through
 * bindQuantityState (and QuantityTextWatcher kind 0); typing is reported to the listener but not stored.
 */
class ShippingGroupSaleOptionView(context: Context) : ConstraintLayout(context) {
    val binding: ShippingGroupSaleOptionBinding

    /**
     * The bounds start at 1 and 50, and bindQuantityState replaces them. They limit the steppers
     * and the clamping on focus loss.
     */
    var minQuantity = 1
    var maxQuantity = 50
    /**
     * The quantity stays 0 until bindQuantityState runs, so getTotalPrice is zero before then.
     */
    var quantity = 0
    /**
     * The price stays zero until bindPrice, which also makes getTotalPrice zero.
     */
    private var discountPrice = BigDecimal.ZERO

    var listener: QuantityListener? = null

    init {
        // The layout is attached to this view, so the lookups below find its children directly.
        LayoutInflater.from(context).inflate(R.layout.view_cart_shipping_group_sale_option, this, true)

        // Looks up the inflated views, failing on the first one that is missing
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val deleteImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.deleteImageView)
            ?: throw missingView(R.id.deleteImageView)
        val discountPriceTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.discountPriceTextView)
            ?: throw missingView(R.id.discountPriceTextView)
        val discountTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.discountTextView)
            ?: throw missingView(R.id.discountTextView)
        val minusImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.minusImageView)
            ?: throw missingView(R.id.minusImageView)
        val optionNameTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.optionNameTextView)
            ?: throw missingView(R.id.optionNameTextView)
        val plusImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.plusImageView)
            ?: throw missingView(R.id.plusImageView)
        // This view is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<FlexboxLayout>(this, R.id.priceFlexBoxLayout)
            ?: throw missingView(R.id.priceFlexBoxLayout)
        val priceTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.priceTextView)
            ?: throw missingView(R.id.priceTextView)
        val quantityEditText = ViewBindings.findChildViewById<BeNXEditText>(this, R.id.quantityEditText)
            ?: throw missingView(R.id.quantityEditText)
        // Like the price box, this layout is only checked for presence and is not kept in the
        // binding.
        ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.quantityLayout)
            ?: throw missingView(R.id.quantityLayout)
        val soldOutTextView = ViewBindings.findChildViewById<BeNXTextView>(this, R.id.soldOutTextView)
            ?: throw missingView(R.id.soldOutTextView)
        binding = ShippingGroupSaleOptionBinding(
            this, deleteImageView, discountPriceTextView, discountTextView, minusImageView,
            optionNameTextView, plusImageView, priceTextView, quantityEditText, soldOutTextView
        )

        setBackgroundResource(R.drawable.shape_rectangle_solid_bluegray20_r6)
        // The padding is 16dp on the start side and 17dp at the bottom, with none at the top or
        // end.
        setPadding(DisplayUtils.dpToPx(context, 16f), 0, 0, DisplayUtils.dpToPx(context, 17f))

        binding.deleteImageView.setOnClickListener { listener?.onDeleteSaleOptionClicked(this) }
        // The original price is always drawn struck through, and bindPrice only shows it when it
        // is above the discount price.
        binding.priceTextView.paintFlags = binding.priceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.minusImageView.setOnClickListener { listener?.onMinusQuantityClicked(this) }
        binding.plusImageView.setOnClickListener { listener?.onPlusQuantityClicked(this) }
        // With the length cap of 5 characters, typed digits stay at most 99999, which is well
        // inside Int range for the toInt calls below.
        binding.quantityEditText.filters = arrayOf<InputFilter>(
            InputValidator(binding.quantityEditText.context, ValidatorOptions()).digitsFilter,
            InputFilter.LengthFilter(5)
        )
        binding.quantityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only changes made while the field has focus are reported, so a setText from
                // bindQuantityState on an unfocused field does not reach the listener. The same
                // setText on a focused field does reach it.
                if (!binding.quantityEditText.hasFocus())
                    return

                s?.let { text ->
                    val quantity = if (text.isNotEmpty()) text.toString().toInt() else 0
                    // The focus flag passed here is always true, because of the guard above.
                    listener?.onQuantityTextChanged(this@ShippingGroupSaleOptionView, quantity, binding.quantityEditText.hasFocus())
                }
            }
        })
        binding.quantityEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                with(binding.quantityEditText) {
                    val text = this.text.toString()
                    if (text.isNotEmpty()) {
                        val quantity = text.toInt()
                        if (quantity < minQuantity) this.setText(minQuantity.toString())
                        else if (quantity > maxQuantity) this.setText(maxQuantity.toString())
                    } else {
                        this.setText(minQuantity.toString())
                    }
                }
            }
        }
        binding.quantityEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                listener?.onQuantityActionEnter(binding.quantityEditText.hasFocus())
                true
            } else {
                false
            }
        }
    }

    fun setOptionNameVisible(visible: Boolean) {
        binding.optionNameTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setOptionName(name: String?) {
        binding.optionNameTextView.text = name
    }

    private fun setSoldOutBadgeVisible(visible: Boolean) {
        binding.soldOutTextView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * For example, quantity 3 at a discount price of 1200 gives 3600.
     */
    fun getTotalPrice(): BigDecimal = BigDecimal.valueOf(quantity.toLong()).multiply(discountPrice)

    /**
     * This stores the unit price for getTotalPrice and fills the discount badge, the discount
     * price and the struck-through original price.
     */
    fun bindPrice(discount: Discount?, currencyType: CurrencyType, discountPrice: BigDecimal, originalPrice: BigDecimal, displayIncludedTaxesForKRW: Boolean) {
        this.discountPrice = discountPrice

        // Only a valid percent discount shows its badge, for example "15%". Other discount types
        // hide it.
        if (discount == null || !discount.isValid) {
            binding.discountTextView.visibility = View.GONE
        } else {
            when (discount.discountType) {
                Discount.Type.PERCENT -> {
                    binding.discountTextView.text = "${discount.discountValue}%"
                    binding.discountTextView.visibility = View.VISIBLE
                }
                else -> binding.discountTextView.visibility = View.GONE
            }
        }

        var discountPriceStr = currencyType.format(discountPrice, true)
        if (displayIncludedTaxesForKRW) {
            // The included-taxes note is added in parentheses directly after the formatted
            // discount price.
            discountPriceStr += "("+context.getString(R.string.t_included_taxes)+")"
        }

        binding.discountPriceTextView.text = discountPriceStr

        // compareTo ignores scale, so an original price of 0.00 also counts as zero and stays
        // hidden. For example, a discount price of 9000 with an original of 10000 shows the 10000
        // struck through.
        if (originalPrice.compareTo(BigDecimal.ZERO) != 0 && discountPrice < originalPrice) {
            binding.priceTextView.text = currencyType.format(originalPrice, true)
            binding.priceTextView.visibility = View.VISIBLE
        } else {
            binding.priceTextView.visibility = View.GONE
        }
    }

    /**
     * This stores the bounds and quantity, then derives the enabled state: an error disables the
     * row and all three controls, and imageRed shows the sold-out badge.
     */
    fun bindQuantityState(minQuantity: Int, maxQuantity: Int, quantity: Int, error: Boolean, imageRed: Boolean) {
        this.minQuantity = minQuantity
        this.maxQuantity = maxQuantity
        this.quantity = quantity

        isEnabled = !error
        if (error) {
            binding.minusImageView.isEnabled = false
            binding.plusImageView.isEnabled = false
            binding.quantityEditText.isEnabled = false
        }
        setSoldOutBadgeVisible(imageRed)

        binding.quantityEditText.setText(quantity.toString())
        if (binding.quantityEditText.hasFocus()) {
            // While the user is typing, the cursor is moved to the end of the replaced text so
            // input continues after the digits.
            binding.quantityEditText.setSelection(binding.quantityEditText.text?.length ?: 0)
        }

        // Without an error, the steppers follow the bounds. For example, with min 1, max 50 and
        // quantity 1, minus is disabled and plus is enabled, and with quantity 50 the reverse
        // holds.
        if (!error) {
            binding.minusImageView.isEnabled = quantity > minQuantity
            binding.plusImageView.isEnabled = quantity < maxQuantity
            binding.quantityEditText.isEnabled = true
        }
    }

    fun setDeleteVisible(visible: Boolean) {
        binding.deleteImageView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Disabling turns off the three controls, but enabling does not turn them back on, which only
     * bindQuantityState does. A disabled row is left out of ShippingGroupSaleView's totals and
     * quantity.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            binding.minusImageView.isEnabled = false
            binding.plusImageView.isEnabled = false
            binding.quantityEditText.isEnabled = false
        }
    }
}
