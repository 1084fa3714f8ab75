/*
 * Holds references to one shipping cost layout's views, so callers reach its texts and guidelines
 * without lookups; @JvmField exposes each as a plain Java field.
 */
package viewbinding

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/** The views of view_shop_detail_shipping_cost (a sale's shipping cost). */
class ViewShopDetailShippingCostBinding(
    private val rootView: View,
    @JvmField val costTextView: BeNXTextView,
    @JvmField val endGuideLine: Guideline,
    @JvmField val optionTextView: BeNXTextView,
    @JvmField val startGuideLine: Guideline,
    @JvmField val titleTextView: BeNXTextView,
) : ViewBinding {
    /**
     * The root view handed to the constructor.
     */
    override fun getRoot(): View = rootView
}
