/*
 * Shows the card payment option at checkout: a ViewPager2 of the user's cards, an installment
 * label that opens InstallmentPopup, a benefit row and a list of warning notices. Setting
 * evleraCard fills the titles and submits the card list to EvleraCardAdapter. selectedCard then
 * reads the card at the pager's current page, and updateInstallments rebuilds the popup's choices
 * from that card. Picking an item in the popup stores it in installment and shows its title. User
 * actions are reported through listener, and taps are ignored while it is null.
 */
package app.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ContentPagerBinding as ViewShopCheckoutPaymentMethodEvleraCardBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.EvleraCard
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView

class EvleraCardPaymentView(
    context: Context
) : FrameLayout(context, null, 0), EvleraCardViewBase, EvleraCardView {

    override var listener: EvleraCardListener? = null
    val binding = DataBindingUtil.inflate<ViewShopCheckoutPaymentMethodEvleraCardBinding>(
        LayoutInflater.from(context),
        R.layout.view_shop_checkout_payment_method_evlera_card,
        this,
        true
    )

    private val cardAdapter by lazy { EvleraCardAdapter(context, this) }

    override val selectedCard: EvleraCard.CardInformation?
        get() {
            val cardAdapter = cardAdapter
            // Null when the page index is not below itemCount; for example, an empty or unset card
            // list gives itemCount 0, so page 0 yields null.
            val position = binding.cardViewPager.currentItem
            return if (position < cardAdapter.itemCount) cardAdapter.currentList[position] else null
        }

    /**
     * Full-amount choice with an empty second value. It is the only choice when the card has none,
     * and it is the value installment goes back to on every reset.
     */
    private val defaultInstallment = EvleraCard.Installment(context.getString(R.string.t_checkout_installment_full_amount), "")

    override var installment: EvleraCard.Installment = defaultInstallment

    override val paymentMethod: PaymentMethod
        get() = PaymentMethod.EVLERA_CARD

    val installmentPopup = InstallmentPopup(context)

    init {
        run {
            val spacing = DisplayUtils.dpToPx(context, ITEM_SPACING)
            val peekWidth = DisplayUtils.dpToPx(context, PEEK_WIDTH)
            binding.noticeTextView.setOnClickListener {
                listener?.showEvleraCardInformation()
            }
            binding.cardViewPager.run {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        listener?.logFlipCard()
                    }
                })
                // Keeps 3 pages on each side alive and turns off clipping so neighbouring cards
                // can show at the edges, laid out by PageTransformParams with the 40 dp peek and 8
                // dp spacing.
                offscreenPageLimit = 3
                clipToPadding = false
                clipChildren = false
                setPageTransformer(PageTransformParams(peekWidth, spacing))
                adapter = cardAdapter
            }
            run {
                val anchorView = binding.installmentTextView
                // Re-anchors the popup and matches its width to the label on every layout pass,
                // since the width is only known after layout.
                anchorView.viewTreeObserver.addOnGlobalLayoutListener {
                    installmentPopup.popupWindow.value.run {
                        setAnchorView(anchorView)
                        width = anchorView.width
                    }
                }
                installmentPopup.run {
                    popupWindow.value.anchorView = anchorView
                    selectionListener = object : InstallmentSelectionListener {
                        override fun onInstallmentSelected(item: EvleraCard.Installment) {
                            this@EvleraCardPaymentView.installment = item
                            binding.installmentTextView.text = item.title
                        }
                    }
                }

                anchorView.setOnClickListener(EvleraCardClickListener(this@EvleraCardPaymentView, 1))
            }
            binding.benefitLayout.setOnClickListener {
                listener?.selectEvleraCardPaymentMethod()
            }
        }
    }

    /**
     * Choices come from the selected card's installmentList, or only defaultInstallment when there
     * is no card or the list is null or empty. The picker is usable only with multipleInstallment
     * true and 2 or more choices.
     */
    override fun updateInstallments(multipleInstallment: Boolean, force: Boolean) {
        selectedCard.let { card ->
            card?.installmentList?.takeIf { it.isNotEmpty() } ?: listOf(defaultInstallment)
        }.run {
            val currentlyEnabled = binding.installmentTextView.isEnabled
            val canUserPickInstallment = multipleInstallment && size > 1
            val tabButton = binding.installmentTextView
            val popup = installmentPopup
            // Example: 3 choices with multipleInstallment true refills the popup when the label
            // was disabled or force is true. If the label is already enabled and force is false,
            // no branch runs and the user's choice stays. With 1 choice the label is disabled and
            // the popup emptied.
            when {
                canUserPickInstallment && (!currentlyEnabled || force) -> {
                    // Rebuilding the list resets the choice, so one picked for a previous card is
                    // not kept.
                    installment = defaultInstallment
                    tabButton.isEnabled = true
                    popup.adapter.items.clear()
                    popup.adapter.items.addAll(this)
                    popup.adapter.notifyDataSetChanged()
                    if (popup.selectionListener != null) {
                        // the popup's selection listener puts the label back to the full amount
                        tabButton.text = context.getString(R.string.t_checkout_installment_full_amount)
                    }
                }
                !canUserPickInstallment -> {
                    installment = defaultInstallment
                    tabButton.isEnabled = false
                    tabButton.text = context.getString(R.string.t_checkout_installment_full_amount)
                    popup.adapter.items.clear()
                    popup.adapter.notifyDataSetChanged()
                    if (popup.selectionListener != null) {
                        // the popup's selection listener puts the label back to the full amount
                        tabButton.text = context.getString(R.string.t_checkout_installment_full_amount)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun setTexDeductionVisible(visible: Boolean) {
        // Has no effect when EVLERA_CARD does not support the deduction, whatever visible is.
        if (!PaymentMethod.EVLERA_CARD.supportTexDeduction) {
            return
        }
        binding.texDeductionTextView.visibility = when (visible) {
            true  -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun hideDetails() {
        isEnabled = false
        binding.benefitLayout.visibility = View.GONE
        binding.cardViewPager.visibility = View.GONE
        binding.installmentTextView.visibility = View.GONE
    }

    /**
     * Old notices are removed first, so each call replaces the list and null leaves it empty. Each
     * notice becomes a full-width WARNING TitledMessageView with 20 dp side and 10 dp bottom
     * margins.
     */
    override fun setNotices(notice: List<OrderCheckout.Notice>?) {
        binding.tabLayout.removeAllViews()
        val horizontalPadding = DisplayUtils.dpToPx(context, 20f)
        val verticalPadding = DisplayUtils.dpToPx(context, 10f)
        notice?.forEachIndexed { index, notice ->
            TitledMessageView(context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { layoutParams ->
                    layoutParams.setMargins(horizontalPadding, 0, horizontalPadding, verticalPadding)
                }
                it.setType(NoticeType.WARNING)
                it.setTitle(notice.title)
                it.setMessage(notice.content)
                binding.tabLayout.addView(it)
            }
        }
    }

    override var evleraCard: EvleraCard? = null
        set(evleraCard) {
        field = evleraCard
        binding.subtitleTextView.text = evleraCard?.cardBenefit
        binding.titleTextView.text = evleraCard?.cardBenefitLabel
        // selected is true only for 2 or more cards; a null evleraCard clears both texts and
        // submits a null list.
        cardAdapter.selected = (evleraCard?.cardList?.size ?: 0) > 1
        cardAdapter.submitList(evleraCard?.cardList)
    }

    companion object {
        private const val PEEK_WIDTH = 40f
        private const val ITEM_SPACING = 8f
    }
}
