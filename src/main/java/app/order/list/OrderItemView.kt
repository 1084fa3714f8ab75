/*
 * Shows one ordinary order item row, inflated from view_my_order_item_data into itself. The
 * adapter fills its fields through binding and uses these setters for the divider and the reason
 * text.
 */
package app.order.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.OrderItemBaseBinding
import co.valmetro.weply.R

class OrderItemView(context: Context) : FrameLayout(context) {
    val binding = DataBindingUtil.inflate<OrderItemBaseBinding>(
        LayoutInflater.from(context), R.layout.view_my_order_item_data, this, true
    )

    fun setDividerVisible(visible: Boolean) {
        // isInvisible hides the divider without collapsing it, so a row keeps the same height
        // whether or not its divider shows.
        binding.dividerView.isInvisible = !visible
    }

    fun setReasonVisible(visible: Boolean) {
        binding.reasonTextView.isVisible = visible
    }

    fun setReason(reason: String) {
        binding.reasonTextView.text = reason
    }
}
