/*
 * Presents the checkout payment section: a bound layout with a list of payment-method child views,
 * warning notices and a tax-deduction description list. Every lookup of the card view or the
 * PayPal view rescans the direct children of paymentMethodLayout. The accessors and setters that
 * depend on those views therefore read null or do nothing when no such child exists. Notices and
 * descriptions are rebuilt from scratch on each call, and the companion maps a PaymentMethod to
 * the ID of the view that represents it.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.checkout.ErrorView
import app.checkout.PaymentMethodContract
import app.checkout.PaymentMethodView
import app.checkout.EvleraCardView
import app.checkout.EvleraCardViewBase
import app.databinding.PaymentSummaryBaseBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.EvleraCard
import co.valmetro.evlera.widget.BeNXTextView
import format.ViewUtils
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView
import viewgroup.ViewGroupUtils

class PaymentTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    val binding: PaymentSummaryBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shop_checkout_payment_type_data, this, true
    )
    var listener: ErrorView.Listener? = null
    /**
     * Null when paymentMethodLayout holds no EvleraCardView.
     */
    val installment: EvleraCard.Installment?
        get() = evleraCardView?.installment

    fun setEvleraCard(evleraCard: EvleraCard?) {
        // Silently ignored when no EvleraCardView child exists.
        evleraCardView?.let { it.evleraCard = evleraCard }
    }

    val selectedEvleraCard: EvleraCard.CardInformation?
        get() = evleraCardView?.selectedCard

    init {
        binding.requestTextView.isSelected = true
    }

    /**
     * Returns the first direct child that is a PaymentMethodView, cast to PaymentMethodContract,
     * or null when there is none.
     */
    private fun getPayPalView(): PaymentMethodContract? {
        return ViewGroupUtils.childViews(binding.paymentMethodLayout)
            .find { it is PaymentMethodView } as? PaymentMethodContract
    }

    /**
     * Computed on every access by scanning the direct children; the first EvleraCardView found
     * wins.
     */
    val evleraCardView: EvleraCardView?
        get() = ViewGroupUtils.childViews(binding.paymentMethodLayout)
            .find { it is EvleraCardView } as? EvleraCardView

    fun updateEvleraCardState(isEnable: Boolean, isSelected: Boolean) {
        evleraCardView?.updateState(isEnable, isSelected)
    }

    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        // Every child is reset: a child that is not a EvleraCardViewBase compares null to a
        // non-null method and ends up deselected.
        for (i in 0 until binding.paymentMethodLayout.childCount) {
            val view = binding.paymentMethodLayout.getChildAt(i)
            // Matching is by equality, so two children carrying the same method would both end up
            // selected.
            view.isSelected =
                (view as? EvleraCardViewBase)?.paymentMethod == paymentMethod
        }
    }

    fun setPaypalInformation(title: String, description: String, isActivation: Boolean) {
        getPayPalView()?.let {
            // This cast cannot fail, because getPayPalView only returns children that passed the
            // PaymentMethodView check.
            val paypalBinding = (it as PaymentMethodView).binding
            paypalBinding.oneClickTextView.text = title
            paypalBinding.oneClickTextView.isActivated = isActivation
            paypalBinding.oneClickDescription.text = description
        }
    }

    /**
     * Clears the layout first, so each call replaces earlier notices; null or an empty list leaves
     * it empty.
     */
    fun setNotices(notices: List<OrderCheckout.Notice>?) {
        binding.paymentTopNoticeLayout.removeAllViews()
        val sideMargin = DisplayUtils.dpToPx(context, 20F)
        val gapMargin = DisplayUtils.dpToPx(context, 10F)
        notices?.forEachIndexed { index, notice ->
            val noticeView = TitledMessageView(context)
            noticeView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Only the first notice has no top gap: for three notices the top margins are 0,
                // 10 dp and 10 dp, each with 20 dp on both sides.
                setMargins(sideMargin, if (index == 0) 0 else gapMargin, sideMargin, 0)
            }
            noticeView.setType(NoticeType.WARNING)
            noticeView.setTitle(notice.title)
            noticeView.setMessage(notice.content)
            binding.paymentTopNoticeLayout.addView(noticeView)
        }
    }

    fun setTexDeductionVisible(visible: Boolean) {
        binding.taxDeductibleLayout.isVisible = visible
    }

    /**
     * Rebuilds the description list on every call; each entry becomes a text view with an oval
     * drawable on its left.
     */
    fun setTextDeductionDescriptionList(descriptionList: List<String>) {
        binding.descriptionsLayout.removeAllViews()
        val verticalGap = DisplayUtils.dpToPx(context, 10F)
        descriptionList.forEach { description ->
            BeNXTextView(context).apply {
                text = description
                setDrawableCompatLeftAndRightFixedFirstLine(true)
                setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                // Adds 4 dp of extra spacing between lines while keeping the line-height
                // multiplier at 1.
                setLineSpacing(DisplayUtils.dpToPx(context, 4F).toFloat(), 1F)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_oval_solid_gray230_s3, 0, 0, 0)
                compoundDrawablePadding = DisplayUtils.dpToPx(context, 8F)
            }.let {
                // Unlike the notices, every entry, including the first, gets the 10 dp top margin.
                binding.descriptionsLayout.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = verticalGap })
            }
        }
    }

    companion object {
        /**
         * Returns 0 for null or any method not listed, which is not a valid view ID.
         * PAYPAL_CREDIT_CARD maps to the container itself rather than to one of its children.
         */
        fun getPaymentMethodViewId(paymentMethod: PaymentMethod?): Int {
            return when (paymentMethod) {
                PaymentMethod.EVLERA_CARD -> R.id.weversecard
                PaymentMethod.PAYPAL -> R.id.paypal
                PaymentMethod.CREDIT_CARD -> R.id.creditCard
                PaymentMethod.PAYPAL_CREDIT_CARD -> R.id.paymentMethodLayout
                PaymentMethod.PAYCO -> R.id.payco
                PaymentMethod.EXIMBAY -> R.id.eximbay
                PaymentMethod.TOSS -> R.id.toss
                PaymentMethod.KAKAOPAY -> R.id.kakaopay
                PaymentMethod.NAVER_PAY -> R.id.naverpay
                PaymentMethod.KONBINI -> R.id.konbini
                PaymentMethod.MOBILE -> R.id.mobile
                PaymentMethod.WECHAT -> R.id.wechat
                PaymentMethod.QR -> R.id.komojuQr
                else -> 0
            }
        }
    }
}
