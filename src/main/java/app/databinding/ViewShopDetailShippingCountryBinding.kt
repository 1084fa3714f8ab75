/*
 * Holds the root and six child views of one layout, given through the primary constructor.
 * @JvmField exposes each child as a plain Java field, while the root stays private, so Java
 * callers reach it only through getRoot.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/** The views of view_shop_detail_shipping_country (the countries a sale ships to). */
class ViewShopDetailShippingCountryBinding(
    private val rootView: View,
    @JvmField val cautionLayout: LinearLayout,
    @JvmField val cautionTextView: BeNXTextView,
    @JvmField val countryTextView: BeNXTextView,
    @JvmField val endGuideLine: Guideline,
    @JvmField val startGuideLine: Guideline,
    @JvmField val titleTextView: BeNXTextView,
) : ViewBinding {
    /**
     * Returns the view passed as rootView, every time.
     */
    override fun getRoot(): View = rootView
}
