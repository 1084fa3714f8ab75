/*
 * Wraps an AddressView as a recycler row under view type 0 and routes its clicks through a
 * ClickDispatcher built with the adapter and this holder.
 */
package app.address2

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher
import holders.MixedItemAdapter

class AddressViewHolder(adapter: MixedItemAdapter, val addressView: AddressView) : RecyclerView.ViewHolder(addressView) {
    companion object {
        const val viewType = 0
    }

    init {
        addressView.setOnClickListener(ClickDispatcher(8, adapter, this))
    }
}
