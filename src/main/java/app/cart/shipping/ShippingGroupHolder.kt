package app.cart.shipping

import androidx.recyclerview.widget.RecyclerView
import holders.MixedItemAdapter

/** One shipping group row of the cart list (AnyItem type 2), with the adapter that shows it. */
class ShippingGroupHolder(val adapter: MixedItemAdapter, val shippingGroupView: ShippingGroupView) :
    RecyclerView.ViewHolder(shippingGroupView)
