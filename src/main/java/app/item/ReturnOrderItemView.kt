/*
 * A row view for one returned order item. It inflates and attaches its data-bound layout when
 * constructed and offers setters for the image, gift section, tax badge, divider and check state.
 * It installs two listeners so that tapping the row or the check button toggles the selection.
 */
package app.item

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import app.databinding.CartItemBindingBase

class ReturnOrderItemView : FrameLayout {
    /**
     * This property initializer runs before the init block, so binding already exists when the
     * click listeners are attached.
     */
    val binding: CartItemBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_return_order_item_data, this, true)
    /**
     * Set by ReturnOrderItemViewHolder. While it is null, clicks only flip the button's selection.
     */
    var listener: ItemBinder? = null

    fun setChecked(isChecked: Boolean) {
        binding.button.isSelected = isChecked
    }

    fun setImageUrl(imageUrl: String) {
        Glide.with(context).load(imageUrl).centerCrop().into(binding.imageView)
    }

    fun setGiftInformationVisible(visible: Boolean) {
        binding.giftLayout.visibility = if (visible) VISIBLE else GONE
    }

    fun setBadges(taxDeductible: Boolean) {
        binding.taxDeductibleTextView.visibility = if (taxDeductible) VISIBLE else GONE
    }

    fun setDividerVisible(visible: Boolean) {
        binding.dividerView.visibility = if (visible) VISIBLE else GONE
    }

    init {
        // Mode 0 forwards row taps to the button. Mode 1 on the button performs the actual toggle.
        setOnClickListener(ReturnOrderItemClickListener(this, 0))
        binding.button.setOnClickListener(ReturnOrderItemClickListener(this, 1))
    }

    constructor(context: Context) : super(context)
}
