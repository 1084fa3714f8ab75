package app.shipping

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import co.valmetro.weply.entity.UserShippingAddress

class ShippingAddressViewHolder(val listener: AnyItemAdapter, val shippingView: ShippingView) : RecyclerView.ViewHolder(shippingView) {
    var shippingAddress: UserShippingAddress? = null

    /** The bound address, the adapter and the row view under the names the adapter and click listener use. */
    var address: UserShippingAddress?
        get() = shippingAddress
        set(value) { shippingAddress = value }
    val adapter: AnyItemAdapter get() = listener
    val view: ShippingView get() = shippingView

    init {
        // The view's clicks go to a listener built from this holder and the adapter's listener.
        shippingView.listener = ShippingViewHolderListener(this, listener)
    }

}
