/*
 * Shows an order number as one line of text in an inflated layout whose binding is public.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.SimpleTextBaseBinding

class ExchangeItemsView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val binding: SimpleTextBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_my_order_exchange_items_data, this, true)

    fun setOrderNumber(orderSheetNumber: Long) {
        // The text is the localized label, a space, then the number, so 1024 gives the label
        // followed by " 1024".
        binding.textView.text = "${context.getString(R.string.t_order_number)} $orderSheetNumber"
    }
}
