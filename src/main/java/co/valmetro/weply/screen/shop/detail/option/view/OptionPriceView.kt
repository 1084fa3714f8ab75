/*
 * Inflates the option price layout into this frame and fills its total label from a quantity.
 */
package co.valmetro.weply.screen.shop.detail.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.valmetro.weply.R
import co.valmetro.weply.databinding.ViewShopDetailOptionPriceBinding
import format.ViewUtils.formatQuantity

class OptionPriceView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var _binding: ViewShopDetailOptionPriceBinding? = null
    /**
     * Throws if read while the backing field is null, but init assigns it during construction, so
     * this holds for the view's whole life.
     */
    val binding get() = _binding!!

    init {
        _binding = ViewShopDetailOptionPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTotalQuantity(quantity: Int) {
        // Formats the quantity with the app's resources first, then places that text into the
        // total template string.
        binding.totalPriceNCountTextView.text = context.getString(R.string.t_total_formatter, formatQuantity(context.resources, quantity))
    }

}
