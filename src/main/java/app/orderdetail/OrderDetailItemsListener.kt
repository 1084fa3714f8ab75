package app.orderdetail

import co.valmetro.weply.entity.OrderItem

/** What the order detail's item rows and voucher box tell their screen (OrderItemClickListener). */
interface OrderDetailItemsListener {
    fun onTrackClick(orderItem: OrderItem)
}

/** The voucher box's name for the same listener. */
typealias OrderItemCallback = OrderDetailItemsListener
