/*
 * Card for one order sheet, inflated from view_my_order_data into itself. Its binding holds the
 * date, order number, delivery text and the orderItemsLayout that the adapter fills with item
 * rows. The setters toggle the bottom divider, pre-order label and delivery date.
 */
package app.order.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.DetailInfoBinding
import co.valmetro.weply.R

class OrderSheetView(context: Context) : FrameLayout(context) {
    val binding = DataBindingUtil.inflate<DetailInfoBinding>(
        LayoutInflater.from(context), R.layout.view_my_order_data, this, true
    )

    fun setDividerVisible(visible: Boolean) {
        binding.bottomDividerView.isVisible = visible
    }

    fun setDeliveryDateVisible(visible: Boolean) {
        // The pre-order start label and the delivery date text are always shown or hidden
        // together.
        binding.apply {
            preOrderStartTextView.isVisible = visible
            deliveryDateTextView.isVisible = visible
        }
    }

    fun setPreOrderVisible(visible: Boolean) {
        binding.preOrderTextView.isVisible = visible
    }
}
