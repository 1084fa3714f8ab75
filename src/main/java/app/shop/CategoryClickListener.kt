/*
 * On click, opens the tab screen for the sale category currently shown in the category pager,
 * unless the presenter is blocked, and then logs a click event. Both branches run the same steps.
 * Kind only changes the second event argument: 0 for kind 0, and 1 for any other value.
 */
package app.shop

import android.view.View
import co.valmetro.weply.entity.SaleCategory
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.list.ShopTabActivity
import app.config.AppConfig
import app.artist.SafeRunner
import app.util.CollectionUtils
import app.databinding.ShopHomeBinding

/**
 * categories is read by the pager's current index, so its order must match the pager's pages.
 */
class CategoryClickListener(val fragment: ShopDataFragment, val categories: List<*>, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A null entry or a null category ends the click here, with no navigation and no
                // event.
                val saleCategory = CollectionUtils.getOrNull((fragment.getBinding() as ShopHomeBinding).categoryViewPager.currentItem, categories) as SaleCategory?
                val category = saleCategory?.category ?: return
                val presenter = fragment.getPresenter() as ShopFragmentPresenter
                val artist = AppConfig.currentArtist
                // isBlocked gates both the launch and the event, so a blocked presenter drops the
                // click entirely.
                if (!presenter.isBlocked()) {
                    // Request code 10000 identifies this launch when its result returns to the
                    // presenter.
                    presenter.startActivityForResult(
                        ShopTabActivity.createIntent(presenter.context, presenter.shop.artistList, artist, category.id, categoryName = category.name),
                        10000
                    )
                    SafeRunner.tryBlock(CategoryClickEvent(category.name, 0))
                }
            }
            else -> {
                // Same lookup as the kind 0 branch; only the logged argument differs.
                val saleCategory = CollectionUtils.getOrNull((fragment.getBinding() as ShopHomeBinding).categoryViewPager.currentItem, categories) as SaleCategory?
                val category = saleCategory?.category ?: return
                val presenter = fragment.getPresenter() as ShopFragmentPresenter
                val artist = AppConfig.currentArtist
                if (!presenter.isBlocked()) {
                    presenter.startActivityForResult(
                        ShopTabActivity.createIntent(presenter.context, presenter.shop.artistList, artist, category.id, categoryName = category.name),
                        10000
                    )
                    SafeRunner.tryBlock(CategoryClickEvent(category.name, 1))
                }
            }
        }
    }
}
