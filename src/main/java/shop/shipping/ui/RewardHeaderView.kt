/*
 * Inflates a reward header layout into this frame through data binding and shows a reward count in
 * its text view.
 */
package shop.shipping.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextBindingBase
import co.valmetro.weply.R

class RewardHeaderView(context: Context) : FrameLayout(context) {
    private val binding: TextBindingBase

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_my_mynx_reward_header_data, this, true
        )
    }

    fun setRewardCount(newReward: Int) {
        // The count is shown as a plain decimal string, with no grouping.
        binding.textView.text = newReward.toString()
    }
}
