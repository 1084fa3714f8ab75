/*
 * Holds an AddressView as a recycler list item and attaches a ClickDispatcher built from code 9,
 * the adapter and this holder as its click listener.
 */
package app.address3

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher
import holders.MixedItemAdapter

class AddressViewHolder(
    adapter: MixedItemAdapter?,
    val addressView: AddressView,
) : RecyclerView.ViewHolder(addressView) {
    init {
        addressView.setOnClickListener(ClickDispatcher(9, adapter, this))
    }

    companion object {
        const val INDEX = 0
    }
}
