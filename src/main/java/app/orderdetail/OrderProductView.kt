/*
 * Shows a regular order item in the order detail. The constructor inflates its layout into itself,
 * wires two clicks through ProductClickListener and gives the product view a ResultWrapper.
 * setOrderStatus writes the status and decides on tracking, and clicks do nothing until the
 * listener field is set.
 */
package app.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductItemBinding2
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class OrderProductView constructor(context: Context) : FrameLayout(context) {
    val binding: ProductItemBinding2

    var listener: ItemPositionListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_order_detail_product_data, this, true)
        // Action 0 tracks the item, and 1 opens its return or exchange detail.
        binding.trackTextView.setOnClickListener(ProductClickListener(this, 0))
        binding.descriptionTextView.setOnClickListener(ProductClickListener(this, 1))
        binding.productView.setListener(ResultWrapper(this))
    }

    fun setOrderStatus(orderItem: OrderItem) {
        // The status text and colour go into priceTextView in this layout.
        binding.priceTextView.text = orderItem.statusDisplayName
        binding.priceTextView.setTextColor(orderItem.statusDisplayColor)

        // Tracking shows only for these seven statuses and collapses with GONE otherwise.
        binding.trackTextView.visibility = when (orderItem.status) {
            OrderItem.Status.RELEASE_WAITING, OrderItem.Status.DELIVERY_PROCESSING,
            OrderItem.Status.DELIVERY_COMPLETED, OrderItem.Status.EXCHANGE_REJECTED,
            OrderItem.Status.RETURN_REJECTED, OrderItem.Status.EXCHANGE_CANCELED,
            OrderItem.Status.RETURN_CANCELED -> View.VISIBLE
            else -> View.GONE
        }
    }


    fun setRejectDescriptionVisible(visible: Boolean) {
        binding.rejectLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
