package returnitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductItemBinding2
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

/**
 * One row of the return detail's items: the item's status, its product, and a track control for
 * items on their way back (ClickDispatcher case 16 opens the item's tracking).
 */
class ReturnItemView(context: Context) : FrameLayout(context) {
    val binding: ProductItemBinding2 = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_my_order_detail_product_data, this, true
    )
    var listener: ReturnItemClickListener? = null

    init {
        binding.trackTextView.setOnClickListener(ClickDispatcher(this, 16))
    }

    fun setOrderStatus(item: OrderItem) {
        binding.priceTextView.text = item.statusDisplayName
        binding.priceTextView.setTextColor(item.statusDisplayColor)
        binding.trackTextView.visibility = when (item.status) {
            OrderItem.Status.RETURN_REQUESTED, OrderItem.Status.RETURN_ACCEPTED, OrderItem.Status.RETURN_PROCESSING,
            OrderItem.Status.REFUND_REQUESTED, OrderItem.Status.REFUND_PROCESSING, OrderItem.Status.REFUND_COMPLETED -> View.VISIBLE
            else -> View.GONE
        }
    }
}
