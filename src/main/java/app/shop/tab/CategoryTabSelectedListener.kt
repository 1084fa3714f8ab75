/*
 * Handles the category pager settling on a page. When the page maps to a category other than the
 * stored one, it records a tab-selection action and resets the subcategory to 0. It then stores
 * the new category's id and name in the presenter's view model.
 */
package app.shop.tab

import androidx.viewpager2.widget.ViewPager2
import app.artist.SafeRunner
import co.valmetro.weply.screen.shop.list.ShopTabPresenter

internal class CategoryTabSelectedListener(private val holder: ShopTabView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val presenter = holder.getPresenter() as ShopTabPresenter
        // Positions past the end of the list are ignored, so extra pages change nothing.
        if (position <= presenter.viewModel.categoryList.lastIndex) {
            val selectCategory = presenter.viewModel.categoryList[position]
            // Reselecting the stored category skips both the action and the resets.
            if (presenter.viewModel.selectedCategoryId() != selectCategory.id) {
                val selectShopTab = TabSelectAction(
                    presenter.viewModel.selectedCategoryName,
                    presenter.viewModel.shopName,
                    selectCategory.name,
                    null,
                    0,
                )
                SafeRunner.tryBlock(selectShopTab)
                presenter.viewModel.setSubCategoryId(0L)
                presenter.viewModel.categoryIdPreference.set(selectCategory.id)
                presenter.viewModel.selectedCategoryName = selectCategory.name
            }
        }
    }
}
