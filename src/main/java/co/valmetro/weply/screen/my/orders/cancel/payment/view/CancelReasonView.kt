/*
 * Inflates the cancel-reason layout into this frame, exposes the reason typed into its edit field
 * and lets callers set the label of the cancel-type tab. The init block wires a text watcher on
 * the field and a click dispatcher on the tab, and both are given this view.
 */
package co.valmetro.weply.screen.my.orders.cancel.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import app.databinding.CancelReasonBinding
import reason.CancelReasonListener
import app.watcher.ManualEditTextWatcher

class CancelReasonView constructor(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  @JvmField
  val binding: CancelReasonBinding =
    DataBindingUtil.inflate<CancelReasonBinding>(LayoutInflater.from(context), R.layout.view_my_order_cancel_reason_data, this, true)

  val cancelReason: String
    get() = binding.etCancelReason.text.toString()

  var listener: CancelReasonListener? = null

  fun setCancelType(type: String) {
    binding.tabItemReturn.text = type
  }

  init {
    binding.etCancelReason.addTextChangedListener(ManualEditTextWatcher(this, 6))

    binding.tabItemReturn.setOnClickListener(ClickDispatcher(this, 1))
  }

  companion object {
    const val DEFAULT_TYPE = 0
  }
}
