/*
 * Wraps a two-reward row, giving each reward view its own click listener with type 0 or 1, so
 * clicks depend on each view's NXReward tag.
 */
package shop.shipping.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NXRewardBindingBase
import holders.MixedItemAdapter

class RewardViewHolder(private val owner: MixedItemAdapter, val binding: NXRewardBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.firstRewardView.setOnClickListener(RewardClickListener(owner, 0))
        binding.secondRewardView.setOnClickListener(RewardClickListener(owner, 1))
    }

}
