/*
 * Shows a shop item's shipping cost row, built from the view_shop_detail_shipping_cost layout.
 * init inflates the layout into this view, looks up each required child and wraps them all in
 * binding. The setters then write the cost text and the option text and show or hide the option.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.binding.ViewLookup
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import viewbinding.ViewShopDetailShippingCostBinding

class ShopDetailShippingCostView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init; construction throws before this could be left unset, so every setter
     * can rely on it.
     */
    val binding: ViewShopDetailShippingCostBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_shipping_cost, this)
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.costTextView
        var found: ViewShopDetailShippingCostBinding? = null
        // The nullable cast lets a missing view come back as null, but a view of some other type
        // under this id throws ClassCastException here.
        val costTextView = ViewLookup.find(this, R.id.costTextView) as BeNXTextView?
        if (costTextView != null) {
            id = R.id.endGuideLine
            val endGuideLine = ViewLookup.find(this, R.id.endGuideLine) as Guideline?
            if (endGuideLine != null) {
                id = R.id.optionTextView
                val optionTextView = ViewLookup.find(this, R.id.optionTextView) as BeNXTextView?
                if (optionTextView != null) {
                    id = R.id.startGuideLine
                    val startGuideLine = ViewLookup.find(this, R.id.startGuideLine) as Guideline?
                    if (startGuideLine != null) {
                        id = R.id.titleTextView
                        val titleTextView = ViewLookup.find(this, R.id.titleTextView) as BeNXTextView?
                        if (titleTextView != null) {
                            found = ViewShopDetailShippingCostBinding(
                                this,
                                costTextView,
                                endGuideLine,
                                optionTextView,
                                startGuideLine,
                                titleTextView
                            )
                        }
                    }
                }
            }
        }
        // If optionTextView were missing, id would still hold R.id.optionTextView, so the
        // exception names that view and the views after it are never looked up.
        binding = found
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setText(text: String) {
        binding.costTextView.text = text
    }

    fun setOption(text: String) {
        (binding.optionTextView as BeNXTextView).text = text
    }

    /**
     * Passing false sets the option text to GONE, so it also stops taking up space in the layout.
     */
    fun setOptionVisible(visible: Boolean) {
        binding.optionTextView.isVisible = visible
    }
}
