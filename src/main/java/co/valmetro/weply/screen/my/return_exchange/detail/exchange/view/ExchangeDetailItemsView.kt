/*
 * Reuses the shared order-detail items layout on the exchange screen and changes only its title,
 * to the products-for-exchange text. binding is public so callers can fill in the items, and
 * listener holds an item callback for them to set.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.exchange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.OrderDetailItemsViewBinding as ViewMyOrderDetailItemsDataBinding
import orderitem.OrderItemListener

class ExchangeDetailItemsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = DataBindingUtil.inflate<ViewMyOrderDetailItemsDataBinding>(LayoutInflater.from(context), R.layout.view_my_order_detail_items_data, this, true)
    var listener: OrderItemListener? = null

    init { binding.titleTextView.text = context.getString(R.string.t_products_for_exchange) }
}
