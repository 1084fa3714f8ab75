/*
 * Holds an OrderDetailItemsView, an OrderItem and an int position in final fields set once by the
 * constructor, to be passed as an ItemPositionListener. No methods are declared here.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailItemsView;

public final class ItemPositionCallback implements ItemPositionListener {
    public final OrderDetailItemsView itemsView;
    public final OrderItem orderItem;
    public final int position;

    public ItemPositionCallback(OrderDetailItemsView orderDetailItemsView, OrderItem orderItem, int i) {
        this.itemsView = orderDetailItemsView;
        this.orderItem = orderItem;
        this.position = i;
    }
}
