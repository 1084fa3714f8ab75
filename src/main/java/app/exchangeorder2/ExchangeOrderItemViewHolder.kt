/*
 * Holds one exchange item row and its bound ReturnExchangeOrderItem, which selection clicks update
 * through the listener set here.
 */
package app.exchangeorder2

import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.entity.ReturnExchangeOrderItem

class ExchangeOrderItemViewHolder(val  adapter: ExchangeOrderAdapter, val view: ExchangeOrderItemView) : RecyclerView.ViewHolder(view) {

    var item: ReturnExchangeOrderItem? = null

    init {
        view.listener = ExchangeOrderItemPresenterListener(this, adapter)
    }

}
