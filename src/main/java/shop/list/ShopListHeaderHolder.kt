/*
 * Holds a shop list header view and, when created, gives it a listener that wraps the owning
 * adapter so header events reach that adapter.
 */
package shop.list

import androidx.recyclerview.widget.RecyclerView

class ShopListHeaderHolder(
    adapter: ShopListAdapter,
    val headerView: ShopListHeaderView
) : RecyclerView.ViewHolder(headerView) {

    init {
        headerView.listener = CategoryListAdapterListener(adapter)
    }
}
