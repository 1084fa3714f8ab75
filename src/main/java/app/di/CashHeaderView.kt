/*
 * Header row of the cash history list. It shows the owned cash, the amount expiring within 30 days
 * with that amount in bold, and a note preceded by a warning icon. The constructor inflates and
 * adds the layout, then bindViews collects the children into a LayoutRootBinding. bind receives
 * already formatted strings and fills all three texts through the private setters.
 */
package app.di

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LayoutRootBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class CashHeaderView : FrameLayout {

    var listener: ViewListener2? = null
    private val viewBinding: LayoutRootBinding

    constructor(context: Context) : super(context, null, 0) {
        val layoutRoot = LayoutInflater.from(context).inflate(R.layout.view_my_mynx_cash_header, this, false)
        addView(layoutRoot)
        viewBinding = bindViews(layoutRoot)
    }

    private fun bindViews(layoutRoot: View): LayoutRootBinding {
        // Each lookup throws a NullPointerException naming the missing resource id, so a layout
        // without one of these views fails at construction.
        val cashTitleTextView: BeNXTextView = layoutRoot.findViewById(R.id.cashTitleTextView) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.cashTitleTextView)}")
        val dividerView: View = layoutRoot.findViewById(R.id.dividerView) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.dividerView)}")
        val expectedExpiredCashTextView: BeNXTextView = layoutRoot.findViewById(R.id.expectedExpiredCashTextView) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.expectedExpiredCashTextView)}")
        val noteTextView: BeNXTextView = layoutRoot.findViewById(R.id.noteTextView) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.noteTextView)}")
        val ownedCashTextView: BeNXTextView = layoutRoot.findViewById(R.id.ownedCashTextView) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.ownedCashTextView)}")
        val totalCashLayout: ConstraintLayout = layoutRoot.findViewById(R.id.totalCashLayout) ?: throw NullPointerException("Missing required view with ID: ${layoutRoot.resources.getResourceName(R.id.totalCashLayout)}")

        // The inflated root must be a ConstraintLayout or this cast throws.
        return LayoutRootBinding(layoutRoot as ConstraintLayout, cashTitleTextView, dividerView, expectedExpiredCashTextView, noteTextView, ownedCashTextView, totalCashLayout, 1)
    }

    private fun setExpectedExpiredCashTextView(expectedExpiredCash: String) {
        // Label and amount are joined by one space, so the amount is always the tail of the
        // string.
        val fullText = "${context.getString(R.string.cash_expiring_within_30_days)} $expectedExpiredCash"
        val spannableExpectExpiredCash = SpannableString(fullText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                length - expectedExpiredCash.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.secondText.text = spannableExpectExpiredCash
    }

    private fun setNoteTextView(note: String?) {
        // The first character is replaced by the warning icon
        SpannableString("가 ${note.orEmpty()}").apply {
            // The text is assigned only inside this block, so it is set only when the warning
            // drawable loads.
            context.getDrawable(R.drawable.vector_icon_warning_weak)?.run {
                // ImageSpan draws within the drawable's bounds, so the icon is drawn at its
                // intrinsic size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                // Span 0..1 covers just the placeholder character. The following space separates
                // the icon from the note, and a null note leaves only the icon.
                setSpan(ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (viewBinding.thirdText as BeNXTextView).text = this@apply
            }
        }
    }

    /**
     * Amounts must already be formatted by the caller. The note may be null.
     */
    fun bind(ownedCash: String, expectedExpiredCash: String, note: String?) {
        (viewBinding.fourthView as BeNXTextView).text = ownedCash
        setExpectedExpiredCashTextView(expectedExpiredCash)
        setNoteTextView(note)
    }
}
