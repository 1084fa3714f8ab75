/*
 * Pairs an OrderDetailItemsView with one OrderItem in final fields, to be passed as an
 * ItemViewListener. The class declares no methods.
 */
package app.orderdetail;

import co.valmetro.weply.entity.OrderItem;
import co.valmetro.weply.screen.my.orders.detail.view.OrderDetailItemsView;

public final class ItemViewCallback implements ItemViewListener {
    public final OrderDetailItemsView itemsView;
    public final OrderItem orderItem;

    public ItemViewCallback(OrderDetailItemsView orderDetailItemsView, OrderItem orderItem) {
        this.itemsView = orderDetailItemsView;
        this.orderItem = orderItem;
    }
}
