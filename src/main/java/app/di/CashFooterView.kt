/*
 * Footer row of the cash history list. It inflates its layout, wires the more button to a
 * listener, and fills the caution text, remark lines and more button from an
 * EvleraCashHistory.Property. The constructor must inflate and add the layout before bindViews
 * runs, because binding looks views up inside that root.
 */
package app.di

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CashFooterBinding
import co.valmetro.weply.R
import co.valmetro.weply.entity.EvleraCashHistory
import co.valmetro.weply.screen.common.view.DotDescriptionView
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.StrokeButton

class CashFooterView : FrameLayout {

    companion object {
        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewBinding: CashFooterBinding
    /**
     * Read at click time, so it may be assigned after construction. Clicks do nothing while it is
     * null.
     */
    var listener: ViewListener? = null

    constructor(context: Context) : super(context, null, DEFAULT_VALUE) {
        // attachToRoot is false, so inflate returns the layout's own root. That root is added by
        // hand and then cast to ConstraintLayout in bindViews.
        val layoutRoot =
            LayoutInflater.from(context).inflate(R.layout.view_my_mynx_cash_footer, this, false)
        addView(layoutRoot)
        viewBinding = bindViews(layoutRoot)
    }

    private fun bindViews(layoutRoot: View): CashFooterBinding {
        // Each required child throws a NullPointerException naming the missing resource id if the
        // layout lacks it.
        val cautionTextView: BeNXTextView =
            layoutRoot.findViewById(R.id.cautionTextView) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    layoutRoot.resources.getResourceName(
                        R.id.cautionTextView
                    )
                }"
            )
        val moreButton: StrokeButton =
            layoutRoot.findViewById(R.id.moreButton) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    layoutRoot.resources.getResourceName(
                        R.id.moreButton
                    )
                }"
            )
        val remarkLayout: DotDescriptionView =
            layoutRoot.findViewById(R.id.remarkLayout) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    layoutRoot.resources.getResourceName(
                        R.id.remarkLayout
                    )
                }"
            )
        val binding =
            CashFooterBinding(
                layoutRoot as ConstraintLayout,
                cautionTextView,
                moreButton,
                remarkLayout
            )
        // The listener is looked up on each click rather than captured here.
        moreButton.setOnClickListener {
            listener?.onMoreClick()
        }
        return binding
    }

    fun setProperty(property: EvleraCashHistory.Property) {
        val moreText = property.moreText
        // Null or blank text keeps whatever the button already shows, including text from a
        // previous bind.
        if (!moreText.isNullOrBlank()) {
            viewBinding.moreButton.text = property.moreText
        }

        with(viewBinding) {
            // Cleared first, so rebinding a recycled footer does not add remark lines on top of
            // the old ones.
            remarkLayout.removeAllViews()
            cautionTextView.visibility =
                if (property.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            remarkLayout.populateDescriptions(property.remark)
            moreButton.visibility = if (property.hasMore) View.VISIBLE else View.GONE
        }
    }
}
