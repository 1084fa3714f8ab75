/*
 * Holds a ReturnOrderItemView together with its adapter and the currently bound order item. On
 * creation it wires the view's listener to this holder and adapter, so check toggles can update
 * the item and reach the adapter's presenter.
 */
package app.item

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.ReturnExchangeOrderItem

class ReturnOrderItemViewHolder(adapter: ReturnOrderAdapter, returnOrderItemView: ReturnOrderItemView) :
    RecyclerView.ViewHolder(returnOrderItemView) {
    val view: ReturnOrderItemView = returnOrderItemView
    val adapter: ReturnOrderAdapter = adapter
    /**
     * Reassigned on every bind by the adapter. It is null when the row carries no return item.
     */
    var orderItem: ReturnExchangeOrderItem? = null

    init {
        returnOrderItemView.listener = ItemBinding(this, adapter)
    }
}
