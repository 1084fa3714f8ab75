/*
 * Holds one shipping-address row for adapter type 0. It sends the row's tap to ClickDispatcher
 * kind 2 and the view's listener to AddressViewListener mode 1, both given this adapter and
 * holder.
 */
package app.checkout2

import androidx.recyclerview.widget.RecyclerView
import app.address4.AddressInfoView
import app.billing.AddressListBinding as AddressViewListener
import app.dialog.ClickDispatcher

class ShippingAddressViewHolder(val adapter: CheckoutAdapter, billingAddressView: AddressInfoView) : RecyclerView.ViewHolder(billingAddressView) {
    val addressView: AddressInfoView = billingAddressView

    init {
        billingAddressView.setOnClickListener(ClickDispatcher(2, adapter, this))
        billingAddressView.listener = AddressViewListener(adapter, this, 1)
    }
}
