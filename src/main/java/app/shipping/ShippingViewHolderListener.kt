package app.shipping

import app.billing.AnyItemAdapter
import app.dialog.ClickDispatcher2

/**
 * The edit button of a row of the shipping address book: the shared click listener opens the
 * register screen for the row's address (kind 12), reading [holder] and [adapter] from here.
 */
class ShippingViewHolderListener(val holder: ShippingAddressViewHolder, val adapter: AnyItemAdapter) : ShippingViewListener {
    override fun onEditClick() {
        ClickDispatcher2(holder.shippingView, 12).onClick(holder.shippingView)
    }
}
