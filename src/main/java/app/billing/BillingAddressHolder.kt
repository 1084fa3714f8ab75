package app.billing

import androidx.recyclerview.widget.RecyclerView
import app.address4.AddressInfoView

class BillingAddressHolder(
    val adapter: AnyItemAdapter,
    val addressView: AddressInfoView
) : RecyclerView.ViewHolder(addressView) {

    init {
        // Set once in init, so the recycled holder keeps this listener across rebinds.
        addressView.listener = AddressListBinding(adapter, this, 0)
    }

    /** The row view under the name the adapter binds. */
    val view: AddressInfoView get() = addressView
}
