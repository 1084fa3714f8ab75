package app.shipping

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import co.valmetro.weply.entity.UserShippingAddress

class ShippingAddressViewHolder(val listener: AnyItemAdapter, val shippingView: ShippingView) : RecyclerView.ViewHolder(shippingView) {
    var shippingAddress: UserShippingAddress? = null

    init {
        // The view's clicks go to a listener built from this holder and the adapter's listener.
        shippingView.listener = ShippingViewHolderListener(this, listener)
    }

}
