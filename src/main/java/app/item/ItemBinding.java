/*
 * Holds a return-order item view holder and its adapter together as an ItemBinder.
 */
package app.item;

public final class ItemBinding implements ItemBinder {
    public final ReturnOrderItemViewHolder source;
    public final ReturnOrderAdapter target;

    public ItemBinding(ReturnOrderItemViewHolder source, ReturnOrderAdapter target) {
        this.source = source;
        this.target = target;
    }
}
