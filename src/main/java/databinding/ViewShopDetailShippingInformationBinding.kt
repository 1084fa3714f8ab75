/*
 * Holds the shipping-terms layout's root and six child views, all supplied by its caller; it
 * inflates and looks up nothing itself.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView

/** The views of view_shop_detail_shipping_information (a sale's shipping terms). */
class ViewShopDetailShippingInformationBinding(
    private val rootView: View,
    @JvmField val cautionLayout: LinearLayout,
    @JvmField val descriptionTextView: BeNXTextView,
    @JvmField val freeShippingPriceTextView: BeNXTextView,
    @JvmField val shippingPolicyTextView: BeNXTextView,
    @JvmField val shippingPolicyTitleTextView: BeNXTextView,
    @JvmField val titleTextView: BeNXTextView,
) : ViewBinding {
    /**
     * Returns the root given at construction, as ViewBinding requires.
     */
    override fun getRoot(): View = rootView
}
