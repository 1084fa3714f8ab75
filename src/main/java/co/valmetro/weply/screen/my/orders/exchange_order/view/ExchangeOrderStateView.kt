/*
 * Shows a four-step progress indicator for a return or exchange. Each step is an image and a text,
 * and its enabled flag marks whether the step is reached. setState maps each of the three
 * ViewState values, imported under another name, to a fixed pattern of enabled flags.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.ExchangeOrderStateDataBinding
import state.ViewState as ReturnExchangeState

class ExchangeOrderStateView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ExchangeOrderStateDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_return_exchange_order_state_data, this, true)

    init {
        // Only the first step is set here; the other six views keep their layout defaults until
        // setState runs.
        binding.firstStepImage.isEnabled = false
        binding.firstStepText.isEnabled = false
    }

    /**
     * Each branch sets all eight views, so the result never depends on an earlier call. Request
     * enables only step two, Approved enables steps two and three, and Done enables all four.
     */
    fun setState(state: ReturnExchangeState) {
        when(state) {
            // Request leaves the first step disabled, the same as the state init sets up.
            ReturnExchangeState.Request -> {
                binding.firstStepImage.isEnabled = false
                binding.firstStepText.isEnabled = false

                binding.secondStepImage.isEnabled = true
                binding.secondStepText.isEnabled = true

                // The third step is still disabled in Request; Approved is the first state that
                // enables it.
                binding.thirdStepImage.isEnabled = false
                binding.thirdStepText.isEnabled = false

                binding.fourthStepImage.isEnabled = false
                binding.fourthStepText.isEnabled = false
            }
            ReturnExchangeState.Approved -> {
                // In Approved the first step's image is enabled while its text stays disabled.
                binding.firstStepImage.isEnabled = true
                binding.firstStepText.isEnabled = false

                binding.secondStepImage.isEnabled = true
                binding.secondStepText.isEnabled = true

                binding.thirdStepImage.isEnabled = true
                binding.thirdStepText.isEnabled = true

                binding.fourthStepImage.isEnabled = false
                binding.fourthStepText.isEnabled = false
            }
            // Done is the only state that enables the first step's text and the fourth step.
            ReturnExchangeState.Done -> {
                binding.firstStepImage.isEnabled = true
                binding.firstStepText.isEnabled = true

                binding.secondStepImage.isEnabled = true
                binding.secondStepText.isEnabled = true

                binding.thirdStepImage.isEnabled = true
                binding.thirdStepText.isEnabled = true

                binding.fourthStepImage.isEnabled = true
                binding.fourthStepText.isEnabled = true
            }
        }
    }
}
