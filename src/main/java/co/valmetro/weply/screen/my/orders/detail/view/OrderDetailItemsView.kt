/*
 * A FrameLayout that inflates the order-items layout into itself and fills in the delivery-date,
 * delivery-info and pre-order text views. It also shows or hides each of them. The delivery-date
 * text and the pre-order start label are shown or hidden together: both are hidden when either
 * date string is blank. The delivery-info text is hidden when it is blank.
 */
package co.valmetro.weply.screen.my.orders.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.OrderDetailItemsViewBinding as ViewMyOrderDetailItemsDataBinding
import app.orderdetail.OrderDetailItemsListener

class OrderDetailItemsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var listener: OrderDetailItemsListener? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child during construction
     * and every setter can use binding right away.
     */
    val binding = DataBindingUtil
            .inflate<ViewMyOrderDetailItemsDataBinding>(LayoutInflater.from(context), R.layout.view_my_order_detail_items_data, this, true)

    /**
     * Toggles the pre-order start label together with the date text, so neither appears without
     * the other.
     */
    private fun setDeliveryDateVisible(visible: Boolean) {
        binding.preOrderStartTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.deliveryDateTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setDeliveryInfoVisible(visible: Boolean) {
        binding.deliveryInfoTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDeliveryDates(deliveryStartDate: String, deliveryEndDate: String) {
        binding.deliveryDateTextView.text = context.getString(R.string.t_delivery_date, deliveryStartDate, deliveryEndDate)
        // The text is set even when it will be hidden. For example, a filled start date with an
        // end of "  " counts as blank, so both views become GONE.
        setDeliveryDateVisible(!deliveryStartDate.isBlank() && !deliveryEndDate.isBlank())
    }

    fun setDeliveryInfo(deliveryInfo: String) {
        binding.deliveryInfoTextView.text = deliveryInfo
        setDeliveryInfoVisible(!deliveryInfo.isBlank())
    }

    /**
     * Independent of setDeliveryDates: this toggles only preOrderTextView and leaves
     * preOrderStartTextView as the date logic set it.
     */
    fun setPreOrderVisible(visible: Boolean) {
        binding.preOrderTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
