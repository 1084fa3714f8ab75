/*
 * Switches a cash amount field between an editing form and a display form as focus changes. On
 * focus it strips grouping commas, moves the cursor to the end, adds the decimal filter to a
 * 10-character limit and attaches the CashView's text watcher. On blur it removes both and
 * reformats non-blank text through the view's currencyType.
 */
package app.checkout

import android.text.InputFilter
import android.view.View
import app.inputfilter.InputValidator
import co.valmetro.weply.screen.shop.checkout.view.CashView
import co.valmetro.evlera.widget.BeNXEditText
import java.math.BigDecimal

class CashFocusListener(
    val editText: BeNXEditText,
    val cashView: CashView,
    val stringFilter: InputValidator
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val editText = editText
        val cashView = cashView
        val stringFilter = stringFilter
        if (hasFocus) {
            // For example "1,250" becomes "1250" so it can be edited and parsed as a plain number.
            editText.setText(editText.text?.toString()?.replace(",".toRegex(), ""))
            editText.setSelection(editText.text?.length ?: 0)
            editText.filters = arrayOf(stringFilter.decimalFilter, InputFilter.LengthFilter(10))
            editText.addTextChangedListener(cashView.cashTextWatcher)
        } else {
            editText.removeTextChangedListener(cashView.cashTextWatcher)
            editText.filters = arrayOf(InputFilter.LengthFilter(10))
            val text = editText.text
            val notBlank = if (text != null && !text.isBlank()) {
                text
            } else {
                null
            }
            notBlank?.let {
                try {
                    // Blank text is left as it is; text that BigDecimal cannot parse is shown as
                    // zero.
                    editText.setText(cashView.currencyType.format(BigDecimal(it.toString().replace(",".toRegex(), "")), false))
                } catch (e: NumberFormatException) {
                    editText.setText(cashView.currencyType.format(BigDecimal.ZERO, false))
                }
            }
        }
    }
}
