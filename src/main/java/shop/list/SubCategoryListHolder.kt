/*
 * Holds the sub-category strip and gives it a listener that wraps the shop adapter, which
 * ShopListTouchListener later uses to reach the presenter.
 */
package shop.list

import androidx.recyclerview.widget.RecyclerView

class SubCategoryListHolder(
    adapter: ShopListAdapter,
    val subCategoryView: ShopSubCategoryView
) : RecyclerView.ViewHolder(subCategoryView) {

    init {
        subCategoryView.listener = CategoryListAdapterListener(adapter)
    }
}
