/*
 * Displays a return's payment summary (a cash amount, an optional tax row and a total) by writing
 * each value straight into a TextView of the inflated layout. The binding is public, so callers
 * can also reach its views without the setters.
 */
package co.valmetro.weply.screen.my.orders.return_order.state3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SummaryBaseBinding
import co.valmetro.weply.R

class ReturnPaymentView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    val binding: SummaryBaseBinding

    init {
        binding = DataBindingUtil.inflate<SummaryBaseBinding>(
            LayoutInflater.from(context), R.layout.view_return_order_state3_payment_data,
            this@ReturnPaymentView, true
        )
    }

    fun setCash(cash: String) {
        binding.firstTextView.text = cash
    }

    fun setTaxVisible(isVisible: Boolean) {
        // GONE takes the tax row out of the layout, so the rows below move up rather than leaving
        // a blank gap.
        binding.taxPriceLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTaxPrice(tax: String?) {
        binding.fourthTextView.text = tax
    }

    fun setTotalPrice(totalPrice: String) {
        binding.fifthTextView.text = totalPrice
    }
}
