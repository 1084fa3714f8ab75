/*
 * Wraps an NXSubRewardView in a RecyclerView holder that carries the reward bound to the row.
 * Clicks on the view go to the adapter through a ClickDispatcher created with code 22 and this
 * holder.
 */
package app.galsarix

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher
import co.valmetro.weply.entity.NXSubReward
import holders.MixedItemAdapter

class NXSubRewardViewHolder(adapter: MixedItemAdapter, nxSubRewardView: NXSubRewardView)
    : RecyclerView.ViewHolder(nxSubRewardView) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    val view: NXSubRewardView = nxSubRewardView
    /**
     * Null until whoever binds the row assigns it.
     */
    var subReward: NXSubReward? = null

    init {
        nxSubRewardView.setOnClickListener(
            ClickDispatcher(
                22,
                this,
                adapter
            )
        )
    }
}
