package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.weply.screen.shop.view.ShopSaleBadgesView

/** The views of view_shop_sale (a sale's cell in the shop lists), looked up by ShopSaleView. */
class ShopSaleBinding(
    private val rootView: View,
    @JvmField val discountPriceTextView: BeNXTextView,
    @JvmField val discountTextView: BeNXTextView,
    @JvmField val nameTextView: BeNXTextView,
    @JvmField val priceTextView: BeNXTextView,
    @JvmField val saleImageView: AppCompatImageView,
    @JvmField val shopSaleBadgesView: ShopSaleBadgesView,
    @JvmField val statusTextView: BeNXTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
