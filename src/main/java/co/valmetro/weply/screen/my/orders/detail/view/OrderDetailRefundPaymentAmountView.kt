/*
 * A FrameLayout that inflates the refund payment amount layout and exposes setters that write
 * strings into its text views and toggle its sections. Callers pass amounts already formatted, and
 * no arithmetic happens here. Both cash setters write the same title resource and the given amount
 * into the same two views, so whichever runs last decides what is shown. The shipping and tax
 * sections are shown or hidden independently of their text.
 */
package co.valmetro.weply.screen.my.orders.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.OrderDetailRefundPaymentAmountViewBinding as ViewMyOrderDetailRefundPaymentAmountDataBinding

class OrderDetailRefundPaymentAmountView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding = DataBindingUtil
            .inflate<ViewMyOrderDetailRefundPaymentAmountDataBinding>(LayoutInflater.from(context),
                    R.layout.view_my_order_detail_refund_payment_amount_data, this, true)

    fun setCancelCash(cash: String) {
        binding.cashTitleTextView.text = context.getString(R.string.t_discount_cash_deduction)
        binding.cashPriceTextView.text = cash
    }

    fun setRefundCash(cash: String) {
        binding.cashTitleTextView.text = context.getString(R.string.t_discount_cash_deduction)
        binding.cashPriceTextView.text = cash
    }

    /**
     * Hides the label and the amount together, so the row never shows half of itself.
     */
    fun setShippingPriceVisible(visible: Boolean) {
        binding.deliveryTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.shippingPriceTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTaxPrice(tax: String?) {
        // A null tax is handed straight to the TextView, which then shows empty text.
        binding.taxPriceTextView.text = tax
    }

    fun setTaxVisible(visible: Boolean) {
        // Toggles the whole tax layout rather than just the price text, so the tax label
        // disappears along with the amount.
        binding.taxPriceLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTotalPrice(totalPrice: String) {
        binding.totalPriceTextView.text = totalPrice
    }

}
