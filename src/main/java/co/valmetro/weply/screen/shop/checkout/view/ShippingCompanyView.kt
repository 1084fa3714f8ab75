/*
 * Lets the user see and fold the list of shipping companies at checkout. Construction inflates the
 * layout, requires seven child views and wraps them in a binding. setFolded then hides every
 * unselected option and swaps the label, icon and click listener of the folding text. setNotice
 * and setNoticeVisible control the notice text separately.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.checkout.ShippingCompanyClickListener
import app.checkout.ShippingCompanyListener
import app.databinding.ShippingCompanyBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import viewgroup.ViewGroupUtils
import views.ViewFinder

class ShippingCompanyView(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs, 0) {
    var listener: ShippingCompanyListener? = null
    val binding: ShippingCompanyBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_checkout_shipping_company, this)
        // Builds the exception for a missing child, naming the resource ID; each lookup below
        // throws it, so a layout lacking any of these views fails at construction.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val endGuideLine = ViewFinder.findChildViewById<Guideline>(this, R.id.endGuideLine)
            ?: throw missingView(R.id.endGuideLine)
        val foldingTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.foldingTextView)
            ?: throw missingView(R.id.foldingTextView)
        val noticeTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.noticeTextView)
            ?: throw missingView(R.id.noticeTextView)
        val registerTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.registerTextView)
            ?: throw missingView(R.id.registerTextView)
        val shippingCompanySelectLayout = ViewFinder.findChildViewById<LinearLayoutCompat>(this, R.id.shippingCompanySelectLayout)
            ?: throw missingView(R.id.shippingCompanySelectLayout)
        val startGuideLine = ViewFinder.findChildViewById<Guideline>(this, R.id.startGuideLine)
            ?: throw missingView(R.id.startGuideLine)
        val titleTextView = ViewFinder.findChildViewById<BeNXTextView>(this, R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)
        binding = ShippingCompanyBinding(
            this,
            endGuideLine,
            foldingTextView,
            noticeTextView,
            registerTextView,
            shippingCompanySelectLayout,
            startGuideLine,
            titleTextView
        )
    }

    fun setFolded(isFolded: Boolean) {
        // Does nothing while the select layout is hidden, so the folding text then keeps whatever
        // label and listener it had.
        if (binding.shippingCompanySelectLayout.isVisible) {
            ViewGroupUtils.childViews(binding.shippingCompanySelectLayout).forEach {
                // Unfolded shows every option, and folded shows only the selected ones. With four
                // companies and the second selected, folding leaves just the second visible.
                it.isVisible = isFolded.not() || it.isSelected
            }

            binding.foldingTextView.text = context.getString(if (isFolded) R.string.t_my_mynx_button_more else R.string.hide_button)
            binding.foldingTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isFolded) R.drawable.vector_icon_more else R.drawable.vector_icon_less, 0)
            // A fresh listener carrying the current fold state replaces the old one on each call.
            binding.foldingTextView.setOnClickListener(ShippingCompanyClickListener(this, isFolded))
        }
    }

    fun setNotice(notice: String?) {
        // A null notice clears the text; visibility is left to setNoticeVisible.
        binding.noticeTextView.text = notice ?: ""
    }

    fun setNoticeVisible(isVisible: Boolean) {
        binding.noticeTextView.isVisible = isVisible
    }
}
