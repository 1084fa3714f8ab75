/*
 * Normalizes a quantity text field when it gains or loses focus. On gaining focus it schedules a
 * cursor move to the end of the text. On losing focus it either restores the sale option view's
 * minimum quantity when the entry is blank, not a number or below that minimum, or reports the
 * parsed count to the option count view's listener. In that second case the count is 0 when the
 * text is blank or unparsable, and the second argument is true.
 */
package app.cart.shipping

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import shop.option.OptionCountView
import co.valmetro.evlera.widget.BeNXEditText

// type 0: quantity field of a sale option view, otherwise: count field of an option count view
class QuantityFocusListener(private val editText: BeNXEditText, private val optionView: ConstraintLayout, private val type: Int): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val saleOptionView = optionView as ShippingGroupSaleOptionView
                if (hasFocus) {
                    // Posting runs the cursor move 100 ms later on the view's message queue rather
                    // than inside this focus callback.
                    editText.postDelayed(SelectAllTextRunnable(editText), 100)
                } else {
                    try {
                        // For example, with minQuantity 2, an entry of "1" or "" resets the field
                        // to "2", while "5" is left as typed; no upper bound is checked here.
                        if(editText.text.isNullOrBlank() || editText.text.toString().toInt() < saleOptionView.minQuantity)
                            saleOptionView.binding.quantityEditText.setText(saleOptionView.minQuantity.toString())
                    } catch (e: Exception) {
                        // toInt throws for entries such as "1a" or numbers beyond Int range, and
                        // those are also reset to the minimum.
                        saleOptionView.binding.quantityEditText.setText(saleOptionView.minQuantity.toString())
                    }
                }
            }
            else -> {
                val countView = optionView as OptionCountView
                if (hasFocus) {
                    editText.postDelayed(SelectAllTextRunnable(editText), 100)
                } else {
                    val text = editText.text
                    if (text != null && !text.isBlank()) {
                        try {
                            // No minimum is enforced on this branch; the listener receives
                            // whatever value parses.
                            countView.listener?.onCountChanged(editText.text.toString().toInt(), true)
                        } catch (e: Exception) {
                            countView.listener?.onCountChanged(0, true)
                        }
                    } else {
                        countView.listener?.onCountChanged(0, true)
                    }
                }
            }
        }
    }

}
