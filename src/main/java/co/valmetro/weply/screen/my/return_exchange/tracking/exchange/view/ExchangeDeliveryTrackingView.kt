/*
 * Displays an exchange request's progress as a four-step tracker. It inflates the shared tracking
 * layout into itself and relabels the four step labels with exchange wording. setDeliveryStatus
 * then shows a status sentence and enables the steps and connecting lines up to the current
 * status. Each later status enables everything the earlier one did plus one more label and one
 * more line.
 */
package co.valmetro.weply.screen.my.return_exchange.tracking.exchange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ShippingStatusBinding as ViewReturnExchangeTrackingDataBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.Tracking

class ExchangeDeliveryTrackingView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The binding
     * is public, so callers can reach views beyond the ones set here.
     */
    val binding: ViewReturnExchangeTrackingDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_return_exchange_tracking_data, this, true)

    /**
     * Labels are set once here; setDeliveryStatus changes only the status sentence and the enabled
     * flags, never these texts.
     */
    init {
        binding.requestedTextView.setText(R.string.t_return_exchange_track_requested_exchange)
        binding.requestReceivedTextView.setText(R.string.t_return_exchange_track_exchange_request_received)
        binding.returningTextView.setText(R.string.t_returning)
        binding.pickedUpTextView.setText(R.string.t_picked_up_for_exchange)
    }

    fun setDeliveryStatus(status: Tracking.Status) {
        // Used as an expression, this when must cover every Tracking.Status constant, so adding a
        // constant stops compilation here until it gets a message.
        binding.statusTextView.text = when (status) {
            Tracking.Status.WAITING -> context.getString(R.string.t_your_request_for_exchange_has_been_received)
            Tracking.Status.ACCEPTED -> context.getString(R.string.t_your_request_for_exchange_has_been_accepted)
            Tracking.Status.PROCESSING -> context.getString(R.string.t_exchange_your_order_is_returning_to_be_picked_up)
            Tracking.Status.COMPLETED -> context.getString(R.string.t_your_order_has_been_picked_up_for_exchange)
        }

        when (status) {
            Tracking.Status.WAITING -> {
                binding.requestedTextView.isEnabled = true
                binding.requestReceivedTextView.isEnabled = false
                binding.returningTextView.isEnabled = false
                binding.pickedUpTextView.isEnabled = false
                binding.firstLineView.isEnabled = false
                binding.secondLineView.isEnabled = false
                binding.thirdLineView.isEnabled = false
            }
            Tracking.Status.ACCEPTED -> {
                binding.requestedTextView.isEnabled = true
                binding.requestReceivedTextView.isEnabled = true
                binding.returningTextView.isEnabled = false
                binding.pickedUpTextView.isEnabled = false
                binding.firstLineView.isEnabled = true
                binding.secondLineView.isEnabled = false
                binding.thirdLineView.isEnabled = false
            }
            Tracking.Status.PROCESSING -> {
                binding.requestedTextView.isEnabled = true
                binding.requestReceivedTextView.isEnabled = true
                binding.returningTextView.isEnabled = true
                binding.pickedUpTextView.isEnabled = false
                binding.firstLineView.isEnabled = true
                binding.secondLineView.isEnabled = true
                binding.thirdLineView.isEnabled = false

            }
            Tracking.Status.COMPLETED -> {
                binding.requestedTextView.isEnabled = true
                binding.requestReceivedTextView.isEnabled = true
                binding.returningTextView.isEnabled = true
                binding.pickedUpTextView.isEnabled = true
                binding.firstLineView.isEnabled = true
                binding.secondLineView.isEnabled = true
                binding.thirdLineView.isEnabled = true
            }
        }
    }
}
