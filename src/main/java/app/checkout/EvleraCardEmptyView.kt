/*
 * Shows the EVLERA_CARD_EMPTY payment option: a catchphrase when the card data reports success, or
 * the benefit and error blocks when it does not, plus warning notices. It never has a selected
 * card or installment. Its three click targets each get a CheckoutClickListener whose type picks
 * the action. Those listeners read listener and evleraCard back from this view at the moment of
 * the tap, so they act on whatever these hold then.
 */
package app.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import app.databinding.DetailInformationBinding as ShopCheckoutPaymentMethodEvleraCardEmptyBinding
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.EvleraCard
import app.util.DisplayUtils
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView

class EvleraCardEmptyView(context: Context) : FrameLayout(context, null, 0), EvleraCardViewBase, EvleraCardView {
    override var listener: EvleraCardListener? = null

    private val binding = DataBindingUtil.inflate<ShopCheckoutPaymentMethodEvleraCardEmptyBinding>(
        LayoutInflater.from(context), R.layout.view_shop_checkout_payment_method_evlera_card_empty, this, true)
    override val paymentMethod: PaymentMethod
        get() = PaymentMethod.EVLERA_CARD_EMPTY
    override val selectedCard: EvleraCard.CardInformation?
        get() = null
    override val installment: EvleraCard.Installment?
        get() = null

    override var evleraCard: EvleraCard? = null
        set(value) {
            field = value
            // A null card is stored but leaves every view as it was. Otherwise isSuccess alone
            // switches the three layouts, and all text fields are filled in either case.
            value?.let { card ->
                binding.catchPhraseLayout.visibility = if (card.isSuccess) View.VISIBLE else View.GONE
                binding.benefitLayout.visibility = if (card.isSuccess) View.GONE else View.VISIBLE
                binding.errorLayout.visibility = if (card.isSuccess) View.GONE else View.VISIBLE
                binding.catchphraseTextView.text = card.cardCatchphrase
                binding.descriptionTextView.text = card.cardIntroductoryPhrase
                binding.benefitTextView.text = card.cardBenefit
                binding.benefitButton.text = card.cardBenefitLabel
                binding.errorTextView.text = card.error?.title
                binding.errorDescriptionTextView.text = card.error?.description
            }
        }

    init {
        binding.benefitBackground.setOnClickListener(CheckoutClickListener(this, 0))
        binding.benefitLayout.setOnClickListener(CheckoutClickListener(this, 1))
        binding.applyButton.setOnClickListener(CheckoutClickListener(this, 2))
    }

    override fun setTexDeductionVisible(visible: Boolean) {
        // The check uses EVLERA_CARD's flag, not this view's method. When it is false the call
        // does nothing, and the text view keeps its current visibility.
        if (!PaymentMethod.EVLERA_CARD.supportTexDeduction) {
            return
        }
        binding.texDeductionTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setNotices(notices: List<OrderCheckout.Notice>?) {
        binding.containerLayout.apply {
            // Old notices are cleared first, so repeated calls do not stack. With null or an empty
            // list the container ends empty but keeps its visibility. Each notice gets 20dp on
            // both sides and 10dp below.
            removeAllViews()
            val marginTopNormal = DisplayUtils.dpToPx(context, 20F)
            val marginTopSmall = DisplayUtils.dpToPx(context, 10F)
            notices?.forEachIndexed { _, notice ->
                addView(TitledMessageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(marginTopNormal, 0, marginTopNormal, marginTopSmall)
                    }
                    setType(NoticeType.WARNING)
                    setTitle(notice.title)
                    setMessage(notice.content)
                })
            }
        }
    }

    /**
     * Selection and enabled state are not reflected in this view.
     */
    override fun updateState(isSelected: Boolean, enabled: Boolean) {}
    override fun hideDetails() {
        isEnabled = false
        binding.informationLayout.visibility = View.GONE
        binding.gapView.visibility = View.GONE
    }
}
