/*
 * Shows how far an order's delivery has got: setDeliveryStatus picks the message for the status
 * and enables more of the layout's text and image views the further the order has gone.
 */
package co.valmetro.weply.screen.my.orders.tracking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import co.valmetro.weply.entity.Tracking
import app.databinding.ImageTextBaseBinding as ViewDeliveryTrackingDataBinding

class DeliveryTrackingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with this view as parent and attached at once, so the layout's children live inside
     * this FrameLayout.
     */
    private val binding = DataBindingUtil.inflate<ViewDeliveryTrackingDataBinding>(LayoutInflater.from(context), R.layout.view_delivery_tracking_data, this, true)
    fun setDeliveryStatus(status: Tracking.Status) {
        // PROCESSING and COMPLETED have their own messages; WAITING and every other status fall
        // back to the being-prepared text.
        binding.rightTextView.text = when (status) {
            Tracking.Status.PROCESSING -> context.getString(R.string.t_your_order_is_on_the_way)
            Tracking.Status.COMPLETED -> context.getString(R.string.t_your_order_has_been_delivered)
            else -> context.getString(R.string.t_your_order_is_being_prepared)
        }
        // Only the three known steps update the indicators; any other status leaves them as they are
        when (status) {
            // Each known step enables everything the step before did plus more: WAITING turns on
            // one view, PROCESSING three (left text, description, right image), COMPLETED all
            // five.
            Tracking.Status.WAITING -> {
                binding.leftTextView.isEnabled = true
                binding.descriptionTextView.isEnabled = false
                binding.titleTextView.isEnabled = false
                binding.rightImageView.isEnabled = false
                binding.leftImageView.isEnabled = false
            }
            Tracking.Status.PROCESSING -> {
                binding.leftTextView.isEnabled = true
                binding.descriptionTextView.isEnabled = true
                binding.titleTextView.isEnabled = false
                binding.rightImageView.isEnabled = true
                binding.leftImageView.isEnabled = false
            }
            Tracking.Status.COMPLETED -> {
                binding.leftTextView.isEnabled = true
                binding.descriptionTextView.isEnabled = true
                binding.titleTextView.isEnabled = true
                binding.rightImageView.isEnabled = true
                binding.leftImageView.isEnabled = true
            }
            else -> {}
        }
    }
}
