/*
 * Shows an order's number and payment status, a stroke button and a save-voucher row. The layout
 * is inflated and attached during construction. init hides the save-voucher row and sends button
 * clicks through ViewClickListener with this view. listener is a public slot that the owner sets;
 * nothing here reads it.
 */
package co.valmetro.weply.screen.shop.thankyou.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.StrokeButtonBinding
import shop.views.ViewClickListener
import co.valmetro.weply.R
import format.ViewUtils
import order.OrderInformationListener

class OrderInformationView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val _binding: StrokeButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_thank_you_order_infomration_data, this, true)
    var listener: OrderInformationListener? = null

    init {
        setSaveVoucherVisible(false)
        _binding!!.strokeButton.setOnClickListener(ViewClickListener(this, 8))
    }

    fun setOrderNumber(orderSheetNumber: String) {
        // A label L and the number 42 give "L: 42".
        _binding!!.primaryTextView.text = "${context.getString(R.string.t_order_number)}: ${orderSheetNumber}"
    }

    fun setPaymentStatus(statusDisplayName: String) {
        val pivotString = context.getString(R.string.t_payment_status)
        val src = "$pivotString: $statusDisplayName"
        val spannableStringBuilder = SpannableStringBuilder(src)
        // The span covers only the status text at the end. With label "Status" and status "Paid",
        // src is "Status: Paid", 12 characters long, and the span runs from 8 to 12.
        spannableStringBuilder.setSpan(
                ForegroundColorSpan(ViewUtils.getColorCompat(this, R.color.brand_mint_stroke)),
                src.length - statusDisplayName.length,
                src.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        _binding!!.secondaryTextView.text = spannableStringBuilder
    }

    fun setSaveVoucherVisible(visible: Boolean) {
        // Anything but true gives GONE, so the hidden row also gives up its space.
        _binding!!.linearLayout.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
