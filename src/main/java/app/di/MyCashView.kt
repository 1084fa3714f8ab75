/*
 * Inflates the cash-history row layout into this frame, looks up every child view once, and keeps
 * them in a binding that the setters write to. Callers fill a row through the setters for title,
 * history type, expiry date, day-month and order number. They show or hide the optional parts with
 * the matching visibility setters. A click on the view that setOrderNumber fills is forwarded to
 * listener.
 */
package app.di

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.VariantViewBinding
import app.util.AppHelper
import app.views.ViewFinder
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class MyCashView(context: Context): FrameLayout(context, null, 0) {
    @JvmField
    val binding: VariantViewBinding
    var listener: CategorySwitchMap? = null

    init {
        // The layout is inflated without attaching and then added explicitly, so rootView is the
        // layout's own root, which is later cast to ConstraintLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_my_mynx_cash, this, false)
        addView(rootView)

        // Every child view is required; the first missing one aborts with its resource name.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )

        val historyTypeTextView = ViewFinder.findChildViewById(rootView, R.id.cashHistoryTypeTextView) as BeNXTextView?
            ?: throw missingView(R.id.cashHistoryTypeTextView)
        val cashTextView = ViewFinder.findChildViewById(rootView, R.id.cashTextView) as BeNXTextView?
            ?: throw missingView(R.id.cashTextView)
        val dayMonthTextView = ViewFinder.findChildViewById(rootView, R.id.dayMonthTextView) as BeNXTextView?
            ?: throw missingView(R.id.dayMonthTextView)
        val endGuideLine = ViewFinder.findChildViewById(rootView, R.id.endGuideLine) as Guideline?
            ?: throw missingView(R.id.endGuideLine)
        val orderDateTextView = ViewFinder.findChildViewById(rootView, R.id.orderDateTextView) as BeNXTextView?
            ?: throw missingView(R.id.orderDateTextView)
        val orderNumberTextView = ViewFinder.findChildViewById(rootView, R.id.orderNumberTextView) as BeNXTextView?
            ?: throw missingView(R.id.orderNumberTextView)
        // The inflated root must be a ConstraintLayout or this cast throws ClassCastException; the
        // same object fills two slots of the binding.
        val layout = rootView as ConstraintLayout
        val startGuideLine = ViewFinder.findChildViewById(rootView, R.id.startGuideLine) as Guideline?
            ?: throw missingView(R.id.startGuideLine)
        val titleTextView = ViewFinder.findChildViewById(rootView, R.id.titleTextView) as BeNXTextView?
            ?: throw missingView(R.id.titleTextView)
        binding = VariantViewBinding(
            layout, historyTypeTextView, cashTextView, dayMonthTextView, endGuideLine,
            orderDateTextView, orderNumberTextView, layout, startGuideLine, titleTextView
        )

        // Clicks are forwarded only when listener is also a CashViewListener; with a null listener
        // or any other type the click does nothing.
        binding.switchView.setOnClickListener { (listener as? CashViewListener)?.onClick(it) }
    }

    fun setTitle(title: String) {
        (binding.editView as BeNXTextView).text = title
    }

    fun setHistoryType(historyType: String) {
        binding.titleView.text = historyType
    }

    /**
     * The end date is first formatted with the date-time pattern string, then inserted into the
     * expiration template.
     */
    fun setExpiryDate(endDateTime: String) {
        (binding.rootView as BeNXTextView).text = context.getString(R.string.t_my_mynx_cash_expiration_date, AppHelper.instance.formatDateToSeoul(endDateTime, context.getString(R.string.t_yyyy_mm_dd_hh_mm)))
    }

    /**
     * GONE rather than INVISIBLE, so a hidden part also gives up its space in the layout.
     */
    fun setExpirationDateVisible(visible: Boolean) {
        binding.rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDayMonth(dateTime: String) {
        // If date conversion throws, the text is cleared instead of the exception reaching the
        // caller.
        try {
            (binding.actionView as BeNXTextView).text = AppHelper.instance.convertDate(dateTime, context.getString(R.string.t_mm_dd))
        } catch (e: Exception) {
            (binding.actionView as BeNXTextView).text = null
        }
    }

    fun setDayMonthVisible(visible: Boolean) {
        binding.actionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A null number only hides the view. A non-null number sets the text but leaves visibility
     * unchanged, so a view hidden earlier needs setOrderNumberVisible(true).
     */
    fun setOrderNumber(orderNumber: Long?) {
        if (orderNumber == null) {
            setOrderNumberVisible(false)
        } else {
            val string = context.getString(R.string.t_order_number)
            (binding.switchView as BeNXTextView).text = SpannableString("$string $orderNumber").apply {
                // Only the number after the label and its space is underlined: with an 8-character
                // label and number 123 the text has 12 characters, and the span covers 9 to 12.
                setSpan(UnderlineSpan(), string.length + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun setOrderNumberVisible(visible: Boolean) {
        binding.switchView.visibility =  if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val ZERO = 0
    }
}
