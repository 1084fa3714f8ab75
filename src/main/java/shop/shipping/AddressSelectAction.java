/*
 * Implements AddressSelectCallback by keeping the address view holder and adapter it was created
 * for.
 */
package shop.shipping;

public final class AddressSelectAction implements AddressSelectCallback {
    public final ShippingAddressViewHolder viewHolder;
    public final ShippingAddressAdapter adapter;

    public AddressSelectAction(ShippingAddressViewHolder shippingAddressViewHolder, ShippingAddressAdapter shippingAddressAdapter) {
        this.viewHolder = shippingAddressViewHolder;
        this.adapter = shippingAddressAdapter;
    }
}
