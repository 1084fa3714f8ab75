package app.cart.shipping

import android.view.View
import co.valmetro.weply.entity.ShippingGroup

/**
 * What a shipping group row reports to the cart: sales checked or unchecked, a sale's image or
 * title tapped, and sales to delete.
 */
interface ShippingGroupListener2 {
    fun onSalesChecked(sales: List<*>, isChecked: Boolean)

    fun onImageClicked(sale: ShippingGroup.Sale)

    fun onTitleClicked(sale: ShippingGroup.Sale)

    fun onDeleteSaleClicked(view: View, saleList: List<ShippingGroup.Sale>)
}

/** The group row's listener type under the name ShippingGroupView gives it. */
typealias ShippingGroupViewListener = ShippingGroupListener2
