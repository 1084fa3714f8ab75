/*
 * Shows a gift order item's status row: the constructor inflates the gift layout into the view
 * itself and wires the track button. setOrderStatus fills the title from the item's status and
 * decides whether tracking is offered.
 */
package app.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductGiftBaseBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class GiftProductView constructor(context: Context) : FrameLayout(context) {

    val binding: ProductGiftBaseBinding

    var listener: ItemViewListener? = null

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_order_detail_product_gift_data, this, true)

        binding.productGiftView.setDividerVisible(false)
        binding.trackTextView.setOnClickListener(ClickDispatcher(this, 2))
    }

    fun setOrderStatus(orderItem: OrderItem) {
        binding.titleTextView.text = orderItem.statusDisplayName
        binding.titleTextView.setTextColor(orderItem.statusDisplayColor)

        // Tracking shows for seven statuses: waiting for release, in or after delivery, and
        // rejected or canceled exchanges and returns. Every other status hides it with GONE, so it
        // takes no space.
        binding.trackTextView.visibility = when (orderItem.status) {
            OrderItem.Status.RELEASE_WAITING, OrderItem.Status.DELIVERY_PROCESSING,
            OrderItem.Status.DELIVERY_COMPLETED, OrderItem.Status.EXCHANGE_REJECTED,
            OrderItem.Status.RETURN_REJECTED, OrderItem.Status.EXCHANGE_CANCELED,
            OrderItem.Status.RETURN_CANCELED -> View.VISIBLE
            else -> View.GONE
        }
    }
}
