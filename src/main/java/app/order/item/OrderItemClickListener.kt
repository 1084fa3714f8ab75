package app.order.item

import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.view.ExchangeDetailItemsView

/** An exchange item row's listener: the row's item and the list it sits in (its track click opens the item's tracking). */
class OrderItemClickListener(val itemsView: ExchangeDetailItemsView, val orderItem: OrderItem) : OrderItemListener
