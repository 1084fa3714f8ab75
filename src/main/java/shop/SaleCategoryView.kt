package shop

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.shop2.SaleClickListener
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.view.ShopSaleView
import currency.CurrencyType

/**
 * One category's page of the shop home: its sales two to a row (the rows are added by the
 * adapter that binds it). A tap on a sale goes to [onShopProductClickListener] with the category,
 * the page's position, the sale and the sale's index in the category.
 */
class SaleCategoryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears the taps on the sales of a category page. */
    interface OnShopProductClickListener {
        fun onSaleClick(category: Category, categoryIndex: Int, sale: Sale, saleIndex: Int)
    }

    var onShopProductClickListener: OnShopProductClickListener? = null
    /** The same listener under the name the sale cells read it by. */
    val listener: OnShopProductClickListener? get() = onShopProductClickListener

    /** Shows [sale] in [view], priced in [currency]; a tap reports it as the [saleIndex]th sale of [category]. */
    fun bindSale(category: Category, position: Int, view: ShopSaleView, sale: Sale, saleIndex: Int, currency: CurrencyType) {
        view.setImageUrl(sale.thumbnailImageUrlList.firstOrNull())
        view.setName(sale.name)
        view.setBadgesAndStatus(
            sale.isMembershipOnly, sale.isOnSitePickup, sale.isPod, sale.isPreOrder, sale.isLowOfStock,
            sale.isExclusive, sale.isGift, sale.isVisitorOnly, sale.status
        )
        view.setPrice(currency, sale.discountPrice, sale.originalPrice, sale.isTaxIncluded)
        view.setDiscount(sale.discount)
        view.setOnClickListener(SaleClickListener(this, category, position, sale, saleIndex))
    }
}
