package app.address

import androidx.recyclerview.widget.RecyclerView
import app.address2.AddressView
import app.dialog.ClickDispatcher
import co.valmetro.weply.entity.JapanAddress
import holders.MixedItemAdapter

/** A row of the Japanese address search; a tap hands the row's address back to the search screen. */
class JapanAddressViewHolder(adapter: MixedItemAdapter, val addressView: AddressView) : RecyclerView.ViewHolder(addressView) {
    var item: JapanAddress? = null

    init {
        addressView.setOnClickListener(ClickDispatcher(7, this, adapter))
    }
}
