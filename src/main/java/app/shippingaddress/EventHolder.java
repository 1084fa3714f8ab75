package app.shippingaddress;

/**
 Holds a {@link ShippingAddressListView}.
 */
public final class EventHolder {
    /**
     * Set once in the constructor and never replaced.
     */
    public final ShippingAddressListView source;

    public EventHolder(ShippingAddressListView source) { this.source = source; }

    /** The list view under the name the shared click listener reads. */
    public ShippingAddressListView getView() { return source; }
}
