/*
 * Sets each tab's title from the category at the tab's position: sale categories for kind 0, plain
 * categories for any other kind.
 */
package app.shop

import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.SaleCategory
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabTitleBinder
import app.util.CollectionUtils

class ShopTabConfigurer(val kind: Int, val categories: List<*>) : TabTitleBinder {
    override fun onConfigureTab(tab: TabItem, position: Int) {
        when (kind) {
            0 -> {
                // A missing sale category leaves the tab untitled.
                val category = CollectionUtils.getOrNull(position, categories) as SaleCategory? ?: return
                tab.setText(category.category.name)
            }
            else -> {
                // Indexes directly, so the list needs an entry for every tab position.
                tab.setText((categories[position] as Category).name)
            }
        }
    }
}
