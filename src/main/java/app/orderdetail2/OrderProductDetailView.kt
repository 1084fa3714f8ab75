/*
 * Shows one ordered product's status and a track link on the order detail screen. setOrderStatus
 * writes the status name and colour into priceTextView and shows the link only for return and
 * refund statuses. A tap on the link calls selectProduct on listener and is ignored while listener
 * is null.
 */
package app.orderdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductItemBinding2 as ViewMyOrderDetailProductDataBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class OrderProductDetailView(context: Context) : FrameLayout(context) {

    val binding = DataBindingUtil.inflate<ViewMyOrderDetailProductDataBinding>(
        LayoutInflater.from(context),
        R.layout.view_my_order_detail_product_data,
        this,
        true
    )

    var listener: OrderProductDetailListener? = null

    init {
        binding.trackTextView.setOnClickListener {
            listener?.selectProduct()
        }
    }

    fun setOrderStatus(orderItem: OrderItem) {
        binding.priceTextView.run {
            text = orderItem.statusDisplayName
            setTextColor(orderItem.statusDisplayColor)
        }

        // Six statuses, three for returns and three for refunds, show the link; every other status
        // hides it, so each call sets the link for the item passed.
        binding.trackTextView.visibility = when (orderItem.status) {
            OrderItem.Status.RETURN_REQUESTED,
            OrderItem.Status.RETURN_ACCEPTED,
            OrderItem.Status.RETURN_PROCESSING,
            OrderItem.Status.REFUND_REQUESTED,
            OrderItem.Status.REFUND_PROCESSING,
            OrderItem.Status.REFUND_COMPLETED -> {
                View.VISIBLE
            }
            else -> View.GONE
        }
    }

}
