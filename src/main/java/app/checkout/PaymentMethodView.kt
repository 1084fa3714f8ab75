/*
 * Checkout row for a single payment method. The constructor inflates the layout, looks up each
 * required child by ID and builds the binding, throwing if any child is absent. It then shows
 * either the method's image or its name, an optional row of logos, and routes one-click text taps
 * through ClickDispatcher. After that, callers drive the row through setNotices,
 * setTexDeductionVisible, paymentMethodEnabled and setSelected.
 */
package app.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.download.ShopType
import app.order.click.ClickDispatcher
import app.databinding.PayPalItemBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.screen.shop.checkout.view.PaymentMethodLogoView
import co.valmetro.evlera.widget.BeNXTextView
import ui.spinner.NoticeType
import ui.spinner.TitledMessageView

class PaymentMethodView : ConstraintLayout, PaymentMethodContract {
    val binding: PayPalItemBinding
    override val paymentMethod: PaymentMethod
    val paymentMethodLogoList: List<String>
    /**
     * Must be true before setSelected is called for the one-click area to follow selection.
     * Changing it does not reapply visibility by itself.
     */
    var oneClickEnabled: Boolean = false
    var checkedOneClickListener: PayPalCheckedChangeListener? = null
        private set

    /**
     * Disabling turns off the view and dims the image, tax-deduction text and name text to 30%
     * opacity. Enabling restores full opacity.
     */
    var paymentMethodEnabled: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            (binding.paymentMethodImageView as AppCompatImageView).alpha = if (value) 1.0f else 0.3f
            binding.texDeductionTextView.alpha = if (value) 1.0f else 0.3f
            binding.paymentMethodTextView.alpha = if (value) 1.0f else 0.3f
        }

    constructor(context: Context, shopType: ShopType?, paymentMethod: PaymentMethod, paymentMethodLogoList: List<String>) : super(context, null, 0) {
        this.paymentMethod = paymentMethod
        this.paymentMethodLogoList = paymentMethodLogoList
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search this view.
        LayoutInflater.from(context)
            .inflate(R.layout.view_shop_checkout_payment_method_paypal, this)
        val informationLayout = ViewBindings.findChildViewById(this, R.id.informationLayout) as ConstraintLayout?
            ?: missingView(R.id.informationLayout)
        val noticeLayout = ViewBindings.findChildViewById(this, R.id.noticeLayout) as LinearLayout?
            ?: missingView(R.id.noticeLayout)
        val oneClickDescription = ViewBindings.findChildViewById(this, R.id.oneClickDescription) as BeNXTextView?
            ?: missingView(R.id.oneClickDescription)
        val oneClickLayout = ViewBindings.findChildViewById(this, R.id.oneClickLayout) as LinearLayoutCompat?
            ?: missingView(R.id.oneClickLayout)
        val oneClickTextView = ViewBindings.findChildViewById(this, R.id.oneClickTextView) as BeNXTextView?
            ?: missingView(R.id.oneClickTextView)
        val imageView = ViewBindings.findChildViewById(this, R.id.paymentMethodImageView) as AppCompatImageView?
            ?: missingView(R.id.paymentMethodImageView)
        val paymentMethodLayout = ViewBindings.findChildViewById(this, R.id.paymentMethodLayout) as PaymentMethodLogoView?
            ?: missingView(R.id.paymentMethodLayout)
        val paymentMethodTextView = ViewBindings.findChildViewById(this, R.id.paymentMethodTextView) as BeNXTextView?
            ?: missingView(R.id.paymentMethodTextView)
        val texDeductionTextView = ViewBindings.findChildViewById(this, R.id.texDeductionTextView) as BeNXTextView?
            ?: missingView(R.id.texDeductionTextView)
        // underLineView is only checked for presence, and the binding does not keep it.
        ViewBindings.findChildViewById<View>(this, R.id.underLineView) ?: missingView(R.id.underLineView)
        this.binding = PayPalItemBinding(
            this, informationLayout, noticeLayout, oneClickDescription, oneClickLayout,
            oneClickTextView, imageView, paymentMethodLayout, paymentMethodTextView, texDeductionTextView
        )
        // Applies 20 dp of horizontal padding on each side, converted to pixels for the current
        // density.
        val dimen = DisplayUtils.dpToPx(context, 20.0f)
        setPadding(dimen, 0, dimen, 0)
        // A resource ID of 0 means there is no image for this shop type, so the image is hidden
        // and the name text is shown. When an image exists, the name text is not set here.
        if (paymentMethod.getImageRes(shopType) != 0) {
            imageView.setImageResource(paymentMethod.getImageRes(shopType))
        } else {
            imageView.visibility = View.GONE
            paymentMethodTextView.text = paymentMethod.getName(context, shopType)
        }
        // An empty logo list leaves the logo layout at its layout-defined visibility.
        if (paymentMethodLogoList.isNotEmpty()) {
            paymentMethodLayout.visibility = View.VISIBLE
            paymentMethodLayout.setImageList(paymentMethodLogoList)
        }
        oneClickTextView.setOnClickListener(ClickDispatcher(this, 24))
        // Runs last because it needs the binding. It hides the tax-deduction text only for methods
        // that support it.
        setTexDeductionVisible(false)
    }

    private fun missingView(id: Int): Nothing {
        // The message includes the resource name of the missing ID, so a layout mismatch points to
        // the exact view.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setCheckedOneClickChangeListener(checkedOneClickChangeListener: PayPalCheckedChangeListener) {
        this.checkedOneClickListener = checkedOneClickChangeListener
    }

    override fun setNotices(notices: List<OrderCheckout.Notice>?) {
        val noticeLayout = binding.noticeLayout as LinearLayout
        // A null or empty list hides the section. Old notices are removed first on every call, so
        // repeated calls do not stack them.
        noticeLayout.visibility = if (notices != null && notices.isNotEmpty()) View.VISIBLE else View.GONE
        noticeLayout.removeAllViews()
        val deductionItemMargin = DisplayUtils.dpToPx(context, 10.0f)
        notices?.forEachIndexed { i: Int, notice: OrderCheckout.Notice ->
            val positionedView = TitledMessageView(context)
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            val params = LinearLayout.LayoutParams(-1, -2)
            // Only items after the first get a 10 dp top gap, so three notices get 0, 10 and 10
            // dp.
            params.setMargins(0, if (i == 0) 0 else deductionItemMargin, 0, 0)
            positionedView.layoutParams = params
            positionedView.setType(NoticeType.WARNING)
            positionedView.setTitle(notice.title)
            positionedView.setMessage(notice.content)
            noticeLayout.addView(positionedView)
        }
    }

    override fun setTexDeductionVisible(visible: Boolean) {
        // For methods without tax-deduction support the call is ignored, so the text keeps its
        // layout visibility.
        if (!paymentMethod.supportTexDeduction) {
            return
        }
        binding.texDeductionTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSelected(selected: Boolean) {
        // Keeps the standard selected state. When oneClickEnabled is false, the one-click area is
        // left unchanged.
        super.setSelected(selected)
        if (oneClickEnabled) {
            binding.oneClickLayout.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
