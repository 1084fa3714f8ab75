package orderitems

/** The order detail's item-row listener under the name its click listener implements. */
typealias OrderItemListener = app.orderdetail.OrderDetailItemsListener

/** Marks the order detail's listener as the one that opens an item's delivery tracking. */
interface DeliveryTrackingListener
