package orderdetail

/** The order detail's item and voucher listener under the name the order screens' click dispatcher casts to. */
typealias OrderDetailEventListener = app.order.detail.OrderItemClickListener
