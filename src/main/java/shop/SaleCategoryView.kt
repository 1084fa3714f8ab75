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
 * One page of the shop home's category pager: the category's sales, two to a row
 * (AnyItemAdapter kind 3 adds the rows); a tap on a sale goes to [onShopProductClickListener].
 */
class SaleCategoryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnShopProductClickListener {
        fun onSaleClick(category: Category, categoryIndex: Int, sale: Sale, saleIndex: Int)
    }

    var onShopProductClickListener: OnShopProductClickListener? = null

    /** The click listener under the name SaleClickListener reads. */
    val listener: OnShopProductClickListener? get() = onShopProductClickListener

    /** Shows [sale] in [view]; a tap on it reports the category's page [position] and the sale's [index]. */
    fun bindSale(category: Category, position: Int, view: ShopSaleView, sale: Sale, index: Int, currency: CurrencyType) {
        view.setImageUrl(sale.thumbnailImageUrlList.firstOrNull())
        view.setName(sale.name)
        view.setBadgesAndStatus(sale.isMembershipOnly, sale.isOnSitePickup, sale.isPod, sale.isPreOrder, sale.isLowOfStock,
            sale.isExclusive, sale.isGift, sale.isVisitorOnly, sale.status)
        view.setPrice(currency, sale.discountPrice, sale.originalPrice, sale.isTaxIncluded)
        view.setDiscount(sale.discount)
        view.setOnClickListener(SaleClickListener(this, category, position, sale, index))
    }
}
