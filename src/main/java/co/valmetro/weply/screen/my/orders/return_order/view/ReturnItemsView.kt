/*
 * Shows the header line for the items being returned: the localized order-number label, a space,
 * then the order sheet number.
 */
package co.valmetro.weply.screen.my.orders.return_order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextLayoutBindingBase
import co.valmetro.weply.R

class ReturnItemsView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    val binding: TextLayoutBindingBase

    init {
        binding = DataBindingUtil.inflate<TextLayoutBindingBase>(
            LayoutInflater.from(context), R.layout.view_my_order_return_items_data,
            this@ReturnItemsView, true
        )
    }

    fun setOrderNumber(orderSheetNumber: Long) {
        // Example: with the label "Order" and 1024, the text reads "Order 1024".
        binding.textView.text = context.getString(R.string.t_order_number) + " " + orderSheetNumber
    }
}
