/*
 * Shows a shop item's destination country row with an optional caution block, built from the
 * view_shop_detail_shipping_country layout. init inflates the layout into this view, looks up its
 * six required children and wraps them in binding. setText writes the country name, and
 * setCautionVisible shows or hides the caution layout.
 */
package co.valmetro.weply.screen.shop.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.binding.ViewLookup
import app.databinding.ViewShopDetailShippingCountryBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class ShopDetailShippingCountryView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init and never reassigned; if any child is missing, the constructor throws
     * rather than leaving it unset.
     */
    val binding: ViewShopDetailShippingCountryBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_shipping_country, this)
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.cautionLayout
        var found: ViewShopDetailShippingCountryBinding? = null
        // A missing view comes back as null and stops the chain, but a view of another type under
        // this id throws ClassCastException from the cast itself.
        val cautionLayout = ViewLookup.find(this, R.id.cautionLayout) as LinearLayout?
        if (cautionLayout != null) {
            id = R.id.cautionTextView
            val cautionTextView = ViewLookup.find(this, R.id.cautionTextView) as BeNXTextView?
            if (cautionTextView != null) {
                id = R.id.countryTextView
                val countryTextView = ViewLookup.find(this, R.id.countryTextView) as BeNXTextView?
                if (countryTextView != null) {
                    id = R.id.endGuideLine
                    val endGuideLine = ViewLookup.find(this, R.id.endGuideLine) as Guideline?
                    if (endGuideLine != null) {
                        id = R.id.startGuideLine
                        val startGuideLine = ViewLookup.find(this, R.id.startGuideLine) as Guideline?
                        if (startGuideLine != null) {
                            id = R.id.titleTextView
                            val titleTextView = ViewLookup.find(this, R.id.titleTextView) as BeNXTextView?
                            if (titleTextView != null) {
                                found = ViewShopDetailShippingCountryBinding(
                                    this,
                                    cautionLayout,
                                    cautionTextView,
                                    countryTextView,
                                    endGuideLine,
                                    startGuideLine,
                                    titleTextView
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if endGuideLine were absent, id would hold R.id.endGuideLine when found is
        // still null, so the message gives that view's resource name and startGuideLine and
        // titleTextView are never looked up.
        binding = found
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setText(text: String) {
        binding.countryTextView.text = text
    }

    fun setCautionVisible(visible: Boolean) {
        // Passing false sets the caution layout to GONE, so the rows around it close the space it
        // held.
        binding.cautionLayout.isVisible = visible
    }
}
