/*
 * Renders the checkout's caution and agreement block: bulleted cautions with a divider, a title
 * line, one row per agreement, and a confirm button that shows the payment price. Clicks on the
 * title and the confirm button go to listener objects built with this view. setAgreementList
 * rebuilds the rows and, when the agreements change after the title was selected, resets the
 * checkout so payment is disabled again. The last list passed in is kept only to detect such
 * changes.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.checkout.CautionNAgreeClickListener
import app.checkout.CautionNAgreeListener
import co.valmetro.weply.R
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import app.databinding.AgreePolicyItemBinding
import app.databinding.CheckoutBinding
import app.databinding.PaymentBinding
import format.ViewUtils
import app.artist.SafeRunner
import app.shop.checkout.PaymentClickAction
import app.shop.checkout.ServiceWrapper
import app.ui.click.ClickDispatcher as LinkClickListener

class CautionNAgreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: PaymentBinding

    var listener: CautionNAgreeListener? = null

    private var agreements: List<Agreement>? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_caution_agree_data, this, true)

        // The caution bullets and the divider start hidden until a caller shows them.
        setCautionVisible(false)

        binding.run {
            titleTextView.setOnClickListener(CautionNAgreeClickListener(this@CautionNAgreeView, 0))
            confirmButton.setOnClickListener(CautionNAgreeClickListener(this@CautionNAgreeView, 1))
        }
    }

    fun setCautionVisible(visible: Boolean) {
        binding.run {
            dotDescriptionView.visibility = if (visible) View.VISIBLE else View.GONE
            dividerView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }


    fun setCautionList(cautionList: List<String>?) {
        binding.dotDescriptionView.populateDescriptions(cautionList, 10.0f)
    }

    fun setTitleVisible(visible: Boolean) {
        binding.descriptionTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAgreementVisible(visible: Boolean) {
        binding.buttonLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        binding.descriptionTextView.text = title
    }

    fun setAgreementList(agreementList: List<Agreement>) {
        // Rows are rebuilt from scratch on every call, so repeated calls never stack duplicate
        // rows.
        binding.buttonLayout.removeAllViews()
        for (agreement in agreementList) {
            DataBindingUtil.inflate<AgreePolicyItemBinding>(LayoutInflater.from(context), R.layout.view_agree_policy_item_data, binding.buttonLayout, true).run {
                // Rows show no check image, only the title, the required mark and an optional
                // see-more link.
                agreeCheckImageView.visibility = GONE
                agreeTextView.run {
                    setTextColor(ViewUtils.getColor(this, agreement.textColorRes))
                    text = agreement.title
                    setMarkVisible(agreement.required)
                }
                val link = agreement.link
                seeMoreTextView.run {
                    // The see-more link is underlined and clickable only when the agreement has a
                    // non-blank link; a null or blank link hides it.
                    if (link.isNullOrBlank()) {
                        this.visibility = GONE
                    } else {
                        this.visibility = VISIBLE
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(LinkClickListener(13, this@CautionNAgreeView, agreement))
                    }
                }
            }
        }
        // The list counts as changed when there was no earlier list, the sizes differ, or the
        // earlier list lacks any new entry. Order is ignored, so [A, B] followed by [B, A] is
        // unchanged.
        val isChanged = !(agreements != null && agreements!!.size == agreementList.size && agreements!!.containsAll(agreementList))
        // A changed agreement list withdraws a given agreement and disables payment
        if (binding.titleTextView.isSelected && isChanged) {
            binding.titleTextView.isSelected = false
            listener?.let {
                // The listener must be a ServiceWrapper; any other type makes this cast throw a
                // ClassCastException.
                it as ServiceWrapper
                val presenter = it.first.presenter as ShopCheckoutPresenter
                presenter.loaded = false
                SafeRunner.tryBlock(PaymentClickAction.agreement)
                (it.first.binding as CheckoutBinding).cautionAgreeView.setPaymentEnabled(false)
            }
        }
        // The list is stored after the comparison even when nothing changed, so the next call
        // compares against it.
        agreements = agreementList
    }

    fun setPaymentPrice(paymentPrice: String) {
        binding.confirmButton.text = paymentPrice
    }

    fun setPaymentEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
