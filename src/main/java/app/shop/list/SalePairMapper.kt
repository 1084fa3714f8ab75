/*
 * Maps a list of sales to a grid item pairing the first sale with the second, or null when only
 * one exists.
 */
package app.shop.list

import app.support.LambdaBase
import co.valmetro.weply.entity.Sale
import shop.list.ShopListGridItem

class SalePairMapper(arity: Int) : LambdaBase(arity), Function1<List<Sale>, ShopListGridItem> {

    override fun invoke(p: List<Sale>) = ShopListGridItem(p[0], p.getOrNull(1))

    companion object {
        @JvmField
        val INSTANCE = SalePairMapper(1)
    }
}
