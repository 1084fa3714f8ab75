package co.valmetro.weply.screen.my.return_exchange.tracking.return_.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ShippingStatusBinding as ViewReturnExchangeTrackingDataBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.Tracking

/**
 * Displays a return request's progress as a four-step tracker in the shared tracking layout.
 * Construction fills the four step labels with return wording. setDeliveryStatus writes a matching
 * status sentence and enables the labels and connecting lines cumulatively up to the current
 * status.
 */
class ReturnDeliveryTrackingView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * The layout is inflated and attached to this FrameLayout in one call. The public binding lets
     * callers reach other views in it.
     */
    val binding: ViewReturnExchangeTrackingDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_return_exchange_tracking_data, this, true)

    /**
     * Text is assigned only here; later status changes toggle only the enabled state.
     */
    init {
        binding.requestedTextView.setText(R.string.t_return_track_requested_return)
        binding.requestReceivedTextView.setText(R.string.t_return_track_return_request_received)
        binding.returningTextView.setText(R.string.t_returning)
        binding.pickedUpTextView.setText(R.string.t_picked_up_for_return)
    }

    fun setDeliveryStatus(status: Tracking.Status) {
        // An exhaustive when expression, so a new Tracking.Status constant fails to compile until
        // it has a sentence here.
        binding.statusTextView.text = when (status) {
            Tracking.Status.WAITING -> context.getString(R.string.t_your_request_for_return_has_been_received)
            Tracking.Status.ACCEPTED -> context.getString(R.string.t_your_request_for_return_has_been_accepted)
            Tracking.Status.PROCESSING -> context.getString(R.string.t_your_order_is_returning_to_be_picked_up)
            Tracking.Status.COMPLETED -> context.getString(R.string.t_your_order_has_been_picked_up_for_return)
        }

        // Each status turns on one more label and one more line than the one before. For example,
        // ACCEPTED enables requested and received plus the first line, leaving returning, pickedUp
        // and the second and third lines off. All seven views are set in every branch, so moving
        // back to an earlier status clears later steps.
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
