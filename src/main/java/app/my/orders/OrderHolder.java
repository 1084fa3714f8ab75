package app.my.orders;

/**
 * Wraps one OrderListView; the reference is final and is not checked for null.
 */
public final class OrderHolder {

    public final OrderListView source;

    public OrderHolder(OrderListView source) {
        this.source = source;
    }

    /** The name the order rows' click handler reads the list view by. */
    public OrderListView getOwner() {
        return source;
    }
}
