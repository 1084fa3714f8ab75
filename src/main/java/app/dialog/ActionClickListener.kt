/*
 * Routes one click to one of two actions, chosen by the type code. For type 0 it forwards a dialog
 * button press to a DialogInterface.OnClickListener and then dismisses the owning
 * BaseDialogFragment. For any other type it treats the click as a sale tap in the shop list, which
 * the list presenter turns into a link launch, a shop switch or the detail screen. The first and
 * second constructor arguments are untyped and cast inside each branch, so a caller must pass the
 * pair that matches the type. BaseDialogFragment.bindButton builds the type 0 instances.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsSaleProperty
import app.billing.shipping.ActivityIntents
import app.download.LinkType
import app.artist.SafeRunner
import app.shop.SaleClickEvent
import app.shop.ShopDetailNavigator
import app.shop.ShopSwitchFallback
import app.config.AppConfig
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import shop.list.ShopListAdapter

// type 0: dialog button click; any other type: shop sale item click
internal class ActionClickListener(private val first: Any, private val second: Any, private val index: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // These casts are not checked against the type code, so a mismatched pair fails
                // here with ClassCastException.
                val listener = first as DialogInterface.OnClickListener
                val activityBase = second as BaseDialogFragment

                // The listener gets the fragment's dialog and the button id carried in index, and
                // it runs before dismiss().
                listener.onClick(activityBase.dialog, index)
                activityBase.dismiss()
            }
            else -> {
                // In this branch index carries the adapter position, which is reused for analytics
                // and the click event.
                val adapter = first as ShopListAdapter
                val sale = second as Sale
                val position = index

                // If the adapter has no listener, the click is dropped without any effect.
                val listener = adapter.listener
                if(listener != null) {
                    // The presenter is cast to ShopListFragmentPresenter, so a different presenter
                    // type throws here.
                    val presenter = listener.view.presenter() as ShopListFragmentPresenter
                    val artist = AppConfig.artist

                    // While the presenter reports a lock, the tap does nothing at all, and the
                    // click event below is skipped too.
                    if(!presenter.isLocked()) {
                        when (sale.linkType) {
                            LinkType.LINK -> {
                                // Only non-blank links are opened. The lock is released
                                // either way.
                                if (sale.link != null && sale.link.isNullOrBlank().not()) {
                                    presenter.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sale.link)))
                                }

                                presenter.releaseLock()
                            } else -> {
                            val type = sale.shopType

                            // A sale from a different shop type asks to switch first and then
                            // releases the lock. A same or null type opens the detail screen, with
                            // the list position in its analytics.
                            if(type != null && type != presenter.shopType) {
                                presenter.switchShop(
                                    artistId = artist.id,
                                    shopType = type,
                                    action = ShopDetailNavigator(presenter, artist, sale, type, position),
                                    fallback = ShopSwitchFallback.INSTANCE
                                )

                                presenter.releaseLock()
                            }
                            else {
                                // The detail screen is started for a result under request code
                                // 10000, with the artist as the shop entry and the sale's flags
                                // copied into the analytics payload.
                                presenter.startActivityForResult(
                                    ActivityIntents.createShopDetailIntent(
                                        context = presenter.activity,
                                        shopEntryId = artist.id,
                                        shopEntryName = artist.name,
                                        saleId = sale.id,
                                        saleName = sale.name,
                                        analyticsData = AnalyticsSaleProperty(
                                            isPreOrder = sale.isPreOrder,
                                            isGift = sale.isGift,
                                            isMembershipOnly = sale.isMembershipOnly,
                                            isOnSitePickup = sale.isOnSitePickup,
                                            isExclusive = sale.isExclusive,
                                            categoryName = presenter.viewModel.language,
                                            subCategoryName = presenter.viewModel.region,
                                            position = position
                                        )
                                    ),
                                    10000
                                )
                            }
                        }
                        }

                        // The click event is recorded after whichever of the three paths ran, but
                        // only for unlocked taps, and it is wrapped in SafeRunner.tryBlock.
                        SafeRunner.tryBlock(SaleClickEvent(
                            sale = sale,
                            categoryName = presenter.viewModel.categoryName,
                            index = position
                        ))
                    }
                }
            }
        }
    }
}
