package co.valmetro.weply.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.weply.R

/** The views of view_shop_detail_option_price (the option picker's total: count and price). */
class ViewShopDetailOptionPriceBinding(
    private val rootView: View,
    @JvmField val totalPriceNCountTextView: BeNXTextView,
    @JvmField val totalPriceTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent] (added to it when [attachToParent]) and looks its views up. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewShopDetailOptionPriceBinding {
            val root = inflater.inflate(R.layout.view_shop_detail_option_price, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewShopDetailOptionPriceBinding(root, root.findViewById(R.id.totalPriceNCountTextView), root.findViewById(R.id.totalPriceTextView))
        }
    }
}
