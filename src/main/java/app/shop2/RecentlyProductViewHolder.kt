/*
 * Holds a product view for a recycler list. It routes clicks on that view, together with this
 * holder, to a click dispatcher tied to the adapter.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import holders.MixedItemAdapter

class RecentlyProductViewHolder(
    val listener: MixedItemAdapter,
    val recentlyProductView: RecentlyProductView
) : RecyclerView.ViewHolder(recentlyProductView) {

    var itemPosition: Int = 0

    // The names the adapter binds it by.
    val adapter: MixedItemAdapter get() = listener
    /**
     * Reads and writes itemPosition, so both names share one value, which is 0 until set.
     */
    var boundPosition: Int
        get() = itemPosition
        set(value) { itemPosition = value }

    init {
        recentlyProductView.setOnClickListener(ClickDispatcher(24, listener, this))
    }

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
