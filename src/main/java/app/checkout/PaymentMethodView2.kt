/*
 * Shows one payment method row: its logo, or its name when the method has no image for the shop
 * type, plus optional extra logos, a tax deduction description and warning notices.
 * paymentMethodEnabled turns the row on or off and dims it. The description can show only for
 * methods that support tax deduction.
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
import app.databinding.PaymentMethodBindingBase
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView
import app.util.DisplayUtils
import app.download.ShopType

class PaymentMethodView2(
    context: Context,
    shopType: ShopType?,
    override val paymentMethod: PaymentMethod,
    private val paymentMethodLogoList: List<String>
) : FrameLayout(context, null, 0), PaymentMethodContract {
    private val binding: PaymentMethodBindingBase
    /**
     * The default of true does not run the setter, so the alpha values start as the layout sets
     * them. A false value dims the logo and the description to 0.3, but not the name.
     */
    var paymentMethodEnabled = true
        set(value) {
            field = value
            isEnabled = value
            binding.logoImageView.alpha = if (value) 1F else 0.3F
            binding.descriptionTextView.alpha = if (value) 1F else 0.3F
        }

    init {
        // The binding must be assigned before setTexDeductionVisible runs at the end of init,
        // because that call reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_shop_checkout_payment_method_data, this, true)

        // A resource id of 0 means there is no image, so the name text is set only in that case.
        if (paymentMethod.getImageRes(shopType) != 0) {
            binding.logoImageView.setImageResource(paymentMethod.getImageRes(shopType))
        } else {
            binding.logoImageView.visibility = GONE
            binding.nameTextView.text = paymentMethod.getName(context, shopType)
        }
        if (paymentMethodLogoList.isNotEmpty()) {
            binding.paymentLogoView.visibility = VISIBLE
            binding.paymentLogoView.setImageList(paymentMethodLogoList)
        }
        setTexDeductionVisible(false)
    }

    override fun setTexDeductionVisible(visible: Boolean) {
        if (!paymentMethod.supportTexDeduction) {
            return
        }
        binding.descriptionTextView.visibility = if (visible) VISIBLE else GONE
    }

    override fun setNotices(notices: List<OrderCheckout.Notice>?) {
        // The container is hidden for null or empty input. The first notice gets no top margin and
        // each later one gets 10dp above it, so three notices get 0, 10dp and 10dp.
        binding.containerLayout.visibility = if (notices.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.containerLayout.removeAllViews()
        val marginTop = DisplayUtils.dpToPx(context, 10F)
        notices?.forEachIndexed { i, notice ->
            binding.containerLayout.addView(TitledMessageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, if (i == 0) 0 else marginTop, 0, 0)
                }
                setType(NoticeType.WARNING)
                setTitle(notice.title)
                setMessage(notice.content)
            })
        }
    }
}
