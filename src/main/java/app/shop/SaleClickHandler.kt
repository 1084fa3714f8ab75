/*
 * Handles a tap on a sale product. With kind 0, the owner is the shop fragment. Unless its
 * presenter is blocked, the tap either opens the sale's URL, switches to the sale's shop type
 * first, or opens the detail screen, and a click event is then logged. Any other kind treats the
 * owner as an adapter and passes the tap to that adapter's listener.
 */
package app.shop

import android.content.Intent
import android.net.Uri
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity
import shop.SaleCategoryView.OnShopProductClickListener
import app.config.AppConfig
import app.artist.SafeRunner
import app.download.LinkType
import app.analytics.AnalyticsSaleProperty
import app.billing.AnyItemAdapter

/**
 * The expected type of owner depends on kind, so a mismatched pair fails its cast on the first
 * click.
 */
class SaleClickHandler(val owner: Any, val kind: Int) : OnShopProductClickListener {

    override fun onSaleClick(category: Category, categoryIndex: Int, sale: Sale, saleIndex: Int) {
        when (kind) {
            0 -> {
                val presenter = (owner as ShopDataFragment).getPresenter() as ShopFragmentPresenter
                if (!presenter.isBlocked()) {
                    when (sale.linkType) {
                        LinkType.URL -> {
                            val link = sale.link
                            // A null or blank link opens nothing, but the lock is still released.
                            if (link != null && !link.isBlank()) {
                                presenter.startActivity(Intent("android.intent.action.VIEW", Uri.parse(sale.link)))
                            }
                            presenter.releaseLock()
                        }
                        else -> {
                            val shopType = sale.shopType
                            // A sale whose shop type differs from the presenter's current one goes
                            // through switchShop; a null shop type or the same type opens the
                            // detail screen directly.
                            if (shopType != null && shopType != presenter.shopType) {
                                presenter.switchShop(
                                    AppConfig.currentArtist.id,
                                    shopType,
                                    ShopSwitchAction(presenter, sale, shopType, category, saleIndex),
                                    ShopSwitchFallback.INSTANCE
                                )
                                presenter.lock(true)
                            } else {
                                val artist = AppConfig.currentArtist
                                // Records the sale's flags, the category name and the sale's
                                // index; the seventh argument is passed as null.
                                val saleProperty = AnalyticsSaleProperty(
                                    sale.isPreOrder, sale.isGift, sale.isMembershipOnly,
                                    sale.isOnSitePickup, sale.isExclusive, category.name, null, saleIndex
                                )
                                // Request code 10001 tells detail-screen results apart from the
                                // category launch's 10000.
                                presenter.startActivityForResult(
                                    ShopDetailActivity.createIntent(presenter.getContext(), artist.id, artist.name, sale.id, sale.name, saleProperty),
                                    10001
                                )
                            }
                        }
                    }
                    // Logged for every unblocked tap, whichever of the three paths ran.
                    SafeRunner.tryBlock(SaleClickEvent(sale, category.name, saleIndex))
                }
            }
            else -> {
                val listener = (owner as AnyItemAdapter).saleClickListener
                // A null listener makes the tap a no-op.
                listener?.onSaleClick(category, categoryIndex, sale, saleIndex)
            }
        }
    }
}
