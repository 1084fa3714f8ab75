/*
 * Shows one ordered product. The layout is inflated into this FrameLayout itself, and the order
 * status goes into priceTextView. The track link is shown only for exchange statuses, and its
 * clicks go through ClickDispatcher with code 15.
 */
package app.order.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductItemBinding2
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class OrderItemView(context: Context) : FrameLayout(context) {
  val binding: ProductItemBinding2 = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.view_my_order_detail_product_data, this, true
  )
  var listener: OrderItemListener? = null

  init {
    binding.trackTextView.setOnClickListener(ClickDispatcher(this, 15))
  }

  fun setOrderStatus(item: OrderItem) {
    binding.priceTextView.text = item.statusDisplayName
    binding.priceTextView.setTextColor(item.statusDisplayColor)
    // Only the five EXCHANGE_* statuses show the track link. Every other status hides it.
    when (item.status) {
      OrderItem.Status.EXCHANGE_REQUESTED, OrderItem.Status.EXCHANGE_ACCEPTED, OrderItem.Status.EXCHANGE_PROCESSING, OrderItem.Status.EXCHANGE_RETURNED, OrderItem.Status.EXCHANGE_COMPLETED -> binding.trackTextView.visibility =
        View.VISIBLE

      else ->  binding.trackTextView.visibility = View.GONE
    }
  }

}
