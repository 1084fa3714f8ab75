package returnitem

import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.my.return_exchange.detail.return_.view.ReturnDetailItemsView

/** A return item row's listener: the row's item and the list it sits in (its track click opens the item's tracking). */
class ReturnItemClickListener(val itemsView: ReturnDetailItemsView, val orderItem: OrderItem)
