/*
 * A single order item line inside a sheet row that shows the shipping status text and colour taken
 * from the OrderItem; MyOrderAdapter fills the other fields through binding.
 */
package app.myorder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.OrderItemBaseBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

@SuppressLint("ViewConstructor")
class MyOrderItemView(context: Context) : FrameLayout(context) {

    internal val binding = DataBindingUtil.inflate<OrderItemBaseBinding>(LayoutInflater.from(context), R.layout.view_my_order_item_data, this, true)

    fun setDividerVisible(visible: Boolean) {
        // INVISIBLE keeps the space the divider takes up, so hiding the separator does not change
        // the line's height.
        binding.dividerView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setShippingStatus(orderItem: OrderItem) {
        binding.apply {
            shippingStatusTextView.text = orderItem.statusDisplayName
            shippingStatusTextView.setTextColor(orderItem.statusDisplayColor)
        }
    }
}
