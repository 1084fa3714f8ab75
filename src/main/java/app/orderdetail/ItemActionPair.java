/*
 * Holds an OrderDetailItemsView and two OrderItem values in final fields set once by the
 * constructor, so they can be passed as an ItemActionListener. The class body defines no methods.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailItemsView;

public final class ItemActionPair implements ItemActionListener {
    public final OrderItem orderItem;
    public final OrderDetailItemsView itemsView;
    public final OrderItem targetItem;

    public ItemActionPair(OrderItem orderItem, OrderDetailItemsView orderDetailItemsView, OrderItem orderItem2) {
        this.orderItem = orderItem;
        this.itemsView = orderDetailItemsView;
        this.targetItem = orderItem2;
    }
}
