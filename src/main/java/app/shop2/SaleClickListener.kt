/*
 * Forwards a click on a sale to the owner's listener with the category, position, sale and view
 * type it was created with. A null listener ignores the click.
 */
package app.shop2

import android.view.View
import app.shop.SaleClickHandler
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Sale
import shop.SaleCategoryView as ShopCategoryView

class SaleClickListener(
    val owner: ShopCategoryView,
    val category: Category,
    val position: Int,
    val sale: Sale,
    val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        (owner.listener as SaleClickHandler?)?.onSaleClick(category, position, sale, viewType)
    }
}
