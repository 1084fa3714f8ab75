package app.shop

import app.analytics.AnalyticsSaleProperty
import app.config.AppConfig
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import app.download.ShopType
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity

/** After the shop was changed to the tapped sale's [shopType], opens the sale as a tap on it does. */
class ShopSwitchAction(
    val presenter: ShopFragmentPresenter,
    val sale: Sale,
    val shopType: ShopType,
    val category: Category,
    val saleIndex: Int
) : () -> Unit {
    override fun invoke() {
        val artist = AppConfig.currentArtist
        val saleProperty = AnalyticsSaleProperty(
            sale.isPreOrder, sale.isGift, sale.isMembershipOnly,
            sale.isOnSitePickup, sale.isExclusive, category.name, null, saleIndex
        )
        presenter.startActivityForResult(
            ShopDetailActivity.createIntent(presenter.getContext(), artist.id, artist.name, sale.id, sale.name, saleProperty),
            10001
        )
    }
}
