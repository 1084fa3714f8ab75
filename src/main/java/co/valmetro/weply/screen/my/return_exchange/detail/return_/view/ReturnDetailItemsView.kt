/*
 * Wraps the inflated order-detail items layout in a FrameLayout and retitles it for products being
 * returned. The binding is created once in init and is public so callers can fill its views;
 * listener starts null and this class only holds it, never invoking it.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.return_.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.OrderDetailItemsViewBinding
import app.orderdetail2.ReturnDetailItemsListener

class ReturnDetailItemsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: OrderDetailItemsViewBinding
    // Initialize listener with a safe default
    var listener: ReturnDetailItemsListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_my_order_detail_items_data,
            this,
            true
        )

        binding.titleTextView.text = context.getString(R.string.t_products_to_return)
    }
}
