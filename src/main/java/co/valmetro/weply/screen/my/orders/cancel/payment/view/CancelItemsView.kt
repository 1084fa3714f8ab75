/*
 * Inflates the cancel-items layout into this frame. Given an order number, it sets the title to
 * the localized order-number label, a space, then the number, for example the label followed by
 * 12345.
 */
package co.valmetro.weply.screen.my.orders.cancel.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.TextLayoutBaseBinding

class CancelItemsView constructor(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  /**
   * attachToRoot is true, so the inflated layout is already a child of this frame.
   */
  @JvmField
  val binding: TextLayoutBaseBinding =
    DataBindingUtil.inflate<TextLayoutBaseBinding>(LayoutInflater.from(context), R.layout.view_my_order_cancel_items_data, this, true)

  fun setOrderSheetInformation(orderSheetNumber: Long) {
    binding.titleTextView.text = "${context.getString(R.string.t_order_number)} $orderSheetNumber"
  }
}
