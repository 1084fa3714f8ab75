/*
 * Holds the pair of sales shown in one two-card row of the shop list.
 */
package shop.list

import co.valmetro.weply.entity.Sale

data class ShopListGridItem(
    val firstItem: Sale,
    val secondItem: Sale?
)
