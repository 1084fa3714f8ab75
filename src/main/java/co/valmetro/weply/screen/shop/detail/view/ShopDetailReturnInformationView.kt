/*
 * Shows a collapsible return section in which a tappable heading toggles a list of description
 * blocks. The binding is built by hand in init by looking up each required child, and the section
 * starts collapsed. setDescriptionList rebuilds the blocks, and setDescriptionVisible keeps the
 * list's visibility and the heading's expand or collapse icon in step.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.databinding.NotificationStatusBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.evlera.widget.BeNXTextView
import androidx.viewbinding.ViewBindings
import shop.views.ShopDetailDescriptionView

class ShopDetailReturnInformationView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    /**
     * Assigned once in init; it holds the four required children found in the inflated layout.
     */
    val binding: NotificationStatusBinding

    init {
        // Inflates with this view as the parent and attaches the result, so the lookups below
        // search this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_return_information, this)
        // Bind the required child views; the first one missing is reported by its resource name
        binding = run {
            var id = R.id.descriptionsLayout
            val descriptionsLayout: LinearLayout? = ViewBindings.findChildViewById(this, R.id.descriptionsLayout)
            if (descriptionsLayout != null) {
                id = R.id.endGuideLine
                val endGuideLine: Guideline? = ViewBindings.findChildViewById(this, R.id.endGuideLine)
                if (endGuideLine != null) {
                    id = R.id.refundInformationDescriptionTextView
                    val refundInformationDescriptionTextView: BeNXTextView? = ViewBindings.findChildViewById(this, R.id.refundInformationDescriptionTextView)
                    if (refundInformationDescriptionTextView != null) {
                        id = R.id.startGuideLine
                        val startGuideLine: Guideline? = ViewBindings.findChildViewById(this, R.id.startGuideLine)
                        if (startGuideLine != null) {
                            return@run NotificationStatusBinding(this, descriptionsLayout, endGuideLine, refundInformationDescriptionTextView, startGuideLine)
                        }
                    }
                }
            }
            // Reached when any lookup returns null. getResourceName turns the id into its
            // package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // Collapses the list and sets the more icon before any data arrives.
        setDescriptionVisible(false)
        binding.refundInformationDescriptionTextView.setOnClickListener {
            // Flips the current state, so each tap alternately expands and collapses.
            setDescriptionVisible(binding.descriptionsLayout.isVisible.not())
        }
    }

    fun setDescriptionList(returnInformationList: List<SaleDetail.DescriptionInformation>) {
        // Removes earlier blocks so each call replaces the list; an empty list leaves nothing to
        // expand.
        binding.descriptionsLayout.removeAllViews()

        returnInformationList.forEachIndexed { index, refundInformation ->
            val params = if (index == 0) {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = DisplayUtils.dpToPx(context, 30.0f) }
            }

            binding.descriptionsLayout.addView(
                    ShopDetailDescriptionView(context).apply {
                        setTitle(refundInformation.title)
                        setDescriptionList(refundInformation.descriptionList)
                    }, params
            )
        }
    }

    fun setDescriptionVisible(visible: Boolean) {
        binding.descriptionsLayout.isVisible = visible
        // The arguments are left, top, right and bottom, so the icon goes at the end of the
        // heading; 0 leaves a slot without a drawable.
        binding.refundInformationDescriptionTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (visible) R.drawable.vector_icon_less else R.drawable.vector_icon_more, 0
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
