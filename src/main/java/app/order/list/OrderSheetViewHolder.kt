/*
 * Holds one OrderSheetView and the sheet last bound to it. The click listener built at creation
 * receives this holder together with its adapter.
 */
package app.order.list

import androidx.recyclerview.widget.RecyclerView
import app.click.OrderClickListener
import co.valmetro.weply.entity.OrderSheet

class OrderSheetViewHolder(val adapter: OrderAdapter, val orderView: OrderSheetView) :
    RecyclerView.ViewHolder(orderView) {
    companion object {
        const val ORDER_SHEET_TYPE = 0
    }

    var orderSheet: OrderSheet? = null

    init {
        orderView.setOnClickListener(OrderClickListener(1, this, adapter))
    }
}
