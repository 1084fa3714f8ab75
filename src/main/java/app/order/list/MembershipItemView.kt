/*
 * Shows one membership order row, inflated from view_my_order_membership_item_data and attached to
 * itself. The adapter fills status, image, name and price through the public binding. It then uses
 * these setters to toggle the reason text and a gift area, which takes its status, color and
 * option name from a second order item.
 */
package app.order.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.MembershipItemBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem

class MembershipItemView(context: Context) : FrameLayout(context) {
    val binding = DataBindingUtil.inflate<MembershipItemBinding>(
        LayoutInflater.from(context), R.layout.view_my_order_membership_item_data, this, true
    )

    fun setMembershipGiftVisible(visible: Boolean) {
        binding.giftGroup.isVisible = visible
    }

    fun setReasonVisible(visible: Boolean) {
        binding.reasonTextView.isVisible = visible
    }

    fun setReason(reason: String) {
        binding.reasonTextView.text = reason
    }

    /**
     * Only fills the gift texts. The caller shows or hides the gift group separately through
     * setMembershipGiftVisible.
     */
    fun setMembershipGiftItem(item: OrderItem) {
        binding.apply {
            giftStatusText.text = item.statusDisplayName
            giftStatusText.setTextColor(item.statusDisplayColor)
            giftOptionText.text = item.option.saleOptionName
        }
    }
}
