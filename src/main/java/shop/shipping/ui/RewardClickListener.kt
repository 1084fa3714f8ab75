/*
 * Handles clicks on reward views by reading the clicked view's tag and passing an NXReward to the
 * owner's callback, cast to RewardClickHandler.
 */
package shop.shipping.ui

import android.view.View
import app.rewards.RewardClickHandler
import co.valmetro.weply.entity.NXReward
import holders.MixedItemAdapter

class RewardClickListener(private val owner: MixedItemAdapter, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both clickType branches act the same, and views whose tag is not an NXReward are
        // ignored.
        when (clickType) {
            0 ->
                if (view.tag is NXReward) {
                    (owner.callback as RewardClickHandler?)?.onItemClick(view.tag as NXReward)
                }
            else ->
                if (view.tag is NXReward) {
                    (owner.callback as RewardClickHandler?)?.onItemClick(view.tag as NXReward)
                }
        }
    }
}
