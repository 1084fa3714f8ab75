/*
 * Renders a return's progress as eight state buttons whose enabled flags show how far the return
 * has got. At construction only buttons 1 and 2 are disabled. setState then sets all eight flags
 * for Request, Approved or Done, and each of these states enables every button the previous one
 * did, plus more.
 */
package co.valmetro.weply.screen.my.orders.return_order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ExchangeOrderStateDataBinding
import state.ViewState
import co.valmetro.weply.R

class ReturnOrderStateView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private val binding: ExchangeOrderStateDataBinding

    init {
        binding = DataBindingUtil.inflate<ExchangeOrderStateDataBinding>(
            LayoutInflater.from(context), R.layout.view_return_exchange_order_state_data,
            this@ReturnOrderStateView, true
        )

        // The other six buttons keep whatever the layout gives them until the first setState call.
        binding.stateButton1.isEnabled = false
        binding.stateButton2.isEnabled = false
    }

    fun setState(state: ViewState) {
        when (state) {
            // Request enables only buttons 3 and 4.
            ViewState.Request -> {
                binding.stateButton1.isEnabled = false
                binding.stateButton2.isEnabled = false
                binding.stateButton4.isEnabled = true
                binding.stateButton3.isEnabled = true

                binding.stateButton6.isEnabled = false
                binding.stateButton5.isEnabled = false
                binding.stateButton8.isEnabled = false
                binding.stateButton7.isEnabled = false
            }
            // Approved adds buttons 1, 5 and 6 to Request's set, while 2, 7 and 8 stay off.
            ViewState.Approved -> {
                binding.stateButton1.isEnabled = true
                binding.stateButton2.isEnabled = false
                binding.stateButton4.isEnabled = true
                binding.stateButton3.isEnabled = true

                binding.stateButton6.isEnabled = true
                binding.stateButton5.isEnabled = true
                binding.stateButton8.isEnabled = false
                binding.stateButton7.isEnabled = false
            }
            // Done enables all eight buttons.
            ViewState.Done -> {
                binding.stateButton1.isEnabled = true
                binding.stateButton2.isEnabled = true
                binding.stateButton4.isEnabled = true
                binding.stateButton3.isEnabled = true

                binding.stateButton6.isEnabled = true
                binding.stateButton5.isEnabled = true
                binding.stateButton8.isEnabled = true
                binding.stateButton7.isEnabled = true
            }
        }
    }
}
