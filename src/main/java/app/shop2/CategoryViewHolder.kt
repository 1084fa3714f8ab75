/*
 * Holds a sale category view for a recycler list, paired with an adapter.
 */
package app.shop2

import androidx.recyclerview.widget.RecyclerView
import app.billing.AnyItemAdapter
import shop.SaleCategoryView as ShopCategoryView

class CategoryViewHolder(
    val adapter: AnyItemAdapter,
    val categoryView: ShopCategoryView
) : RecyclerView.ViewHolder(categoryView)
