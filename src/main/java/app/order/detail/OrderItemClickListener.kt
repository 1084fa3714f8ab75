/*
 * Reacts to a tracking tap on an order item. When the OrderDetailPresenter is not busy, it starts
 * the DeliveryTrackingActivity intent for that item's id with request code 10001. It then runs a
 * TrackDeliveryEvent for the order sheet number and item through SafeCall.tryBlock. While the
 * presenter is busy the tap is ignored, and no event runs either.
 */
package app.order.detail

import orders.OrderEventAction as TrackDeliveryEvent
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.orders.tracking.DeliveryTrackingActivity
import common.SafeCall
import orderitems.DeliveryTrackingListener
import orderitems.OrderItemListener

class OrderItemClickListener(val owner: OrderDetailView2) :
        OrderItemListener,
        DeliveryTrackingListener {

    override fun onTrackClick(orderItem: OrderItem) {
        val presenter = owner.presenter() as OrderDetailContract as OrderDetailPresenter
        if (!presenter.isBusy()) {
            presenter.startActivityForResult(
                    DeliveryTrackingActivity.intentFactory.trackingIntent(
                            presenter.host.context(),
                            orderItem.orderItemId
                    ),
                    10001
            )
            val orderNumber = presenter.orderSheetNumber
            SafeCall.tryBlock(TrackDeliveryEvent(orderNumber, orderItem))
        }
    }
}
