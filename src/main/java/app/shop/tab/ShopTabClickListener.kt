/*
 * Handles clicks on the shop tab toolbar. Id 0 forwards to the presenter's back handling. Any
 * other id opens artist selection and records a filter action, but only when more than one artist
 * is available and the presenter is not locked.
 */
package app.shop.tab

import android.view.View
import app.config.AppConfig
import app.artist.SafeRunner
import co.valmetro.weply.screen.shop.list.ShopTabPresenter
import co.valmetro.weply.screen.shop.selectartist.SelectArtistActivity as SelectArtistHelper

internal class ShopTabClickListener(
    private val holder: ShopTabView,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            0 -> {
                (holder.getPresenter() as ShopTabPresenter).onBackPressed()
            }
            else -> {
                (holder.getPresenter() as ShopTabPresenter).run {
                    // With one artist or none, or while locked, the click does nothing. Otherwise
                    // the selection result comes back under request code 10001.
                    if (artists.size > 1 && !isLocked()) {
                        startActivityForResult(
                            SelectArtistHelper.createIntent(activity, AppConfig.artist, AppConfig.artistShop),
                            10001
                        )
                        SafeRunner.tryBlock(
                            ShopFilterAction(
                                1,
                                viewModel.selectedCategoryName,
                                viewModel.shopName
                            )
                        )
                    }
                }
            }
        }
    }
}
