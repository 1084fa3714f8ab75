/*
 * Shows the checkout payment breakdown (cash, earned cash, product subtotal, shipping with its
 * discount text, tax and total) in the slots of a shared generic binding. Callers pass in strings
 * that are already formatted and toggle each row separately. Only setProductPrice formats a number
 * itself.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.OrderDetailBaseBinding
import format.formatNumber

class PaymentAmountView @JvmOverloads constructor(

    context: Context, attrs: AttributeSet

) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the layout becomes this frame's child during construction.
     */
    val binding: OrderDetailBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_payment_amount_data, this, true)


    fun setCashPriceVisible(visible: Boolean) {
        binding.firstLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEarnedCashVisible(visible: Boolean) {
        // Hides only the earned cash text, whereas the other row toggles hide a whole layout.
        binding.secondTitleTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProductPriceVisible(visible: Boolean) {
        binding.secondLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTaxVisible(visible: Boolean) {
        binding.fourthLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setShippingVisible(visible: Boolean) {
        binding.thirdLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setShippingDiscountTextVisible(visible: Boolean) {
        // This text view is the same one that setShippingDiscountText writes to.
        binding.firstValueTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTotalPriceTitle(title: String) {
        // The title goes to fourthValueTextView, while setTotalPrice and setTotalPriceState work
        // on fourthTitleTextView.
        binding.fourthValueTextView.text = title
    }

    fun setTotalPrice(totalPrice: String) {
        binding.fourthTitleTextView.text = totalPrice
    }

    /** The total amount shows when [visible]; a [refunded] order's total is struck through. */
    fun setTotalPriceState(visible: Boolean, refunded: Boolean) {
        binding.fourthTitleTextView.visibility = if (visible) View.VISIBLE else View.GONE
        val flags = binding.fourthTitleTextView.paintFlags
        // OR sets only the strike-through bit and AND with its inverse clears only that bit, so
        // other paint flags survive repeated calls.
        binding.fourthTitleTextView.paintFlags =
            if (refunded) flags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG else flags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }


    fun setTaxDeductible(lineVisible: Boolean, dividerVisible: Boolean) {
        // lineVisible controls bottomDivider and dividerVisible controls firstDivider.
        binding.bottomDivider.visibility = if (lineVisible) View.VISIBLE else View.GONE
        binding.firstDivider.visibility = if (dividerVisible) View.VISIBLE else View.GONE
    }

    fun setShippingDiscountText(discountText: String) {
        binding.firstValueTextView.text = discountText
    }

    fun setShippingPrice(priceString: String) {
        binding.thirdValueTextView.text = priceString
    }

    fun setProductPrice(price: Int, displayPrice: String) {
        // The Int price is formatted by formatNumber and placed into t_checkout_subtotal_formatter
        // for secondValueTextView; displayPrice is shown unchanged in thirdTitleTextView.
        binding.secondValueTextView.text = context.getString(
            R.string.t_checkout_subtotal_formatter,
            context.resources.formatNumber(price)
        )
        binding.thirdTitleTextView.text = displayPrice
    }

    fun setCash(cashString: String) {
        binding.firstTitleTextView.text = cashString
    }

    fun setEarnedCash(earnedCash: String) {
        binding.secondTitleTextView.text = earnedCash
    }

    fun setTaxPrice(tax: String?) {
        // A null tax clears the text.
        binding.fourthSubTextView.text = tax
    }

}
