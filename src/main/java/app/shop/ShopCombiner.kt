/*
 * Provides three two-argument combiners, chosen by kind and each exposed as a shared instance.
 * They merge recent products into a shop, discard two flags, or append the notices path to a
 * string.
 */
package app.shop

import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.entity.Shop
import app.support.LambdaBase

class ShopCombiner(val kind: Int) : Function2<Any?, Any?, Any?>, LambdaBase(2) {

    override fun invoke(acc: Any?, next: Any?): Any? {
        when (kind) {
            0 -> {
                val shop = acc as Shop
                @Suppress("UNCHECKED_CAST")
                val list = next as List<RecentlyProduct>
                // The shop is changed in place and returned, so the caller gets the same object
                // with the list appended.
                shop.recentlyProductList.addAll(list)
                return shop
            }
            1 -> {
                acc as Boolean
                next as Boolean
                // Both arguments are only cast, so a non-Boolean fails here; the result is always
                // Unit.
                return Unit
            }
            else -> {
                acc as Boolean
                val s = next as String
                // The path is appended directly, so the base string must already end with its own
                // separator.
                return s + "static/notices"
            }
        }
    }

    companion object {
        @JvmField
        val RECENT_PRODUCTS_MERGER = ShopCombiner(0)
        @JvmField
        val NO_OP_FLAG_HANDLER = ShopCombiner(1)
        @JvmField
        val NOTICES_URL_BUILDER = ShopCombiner(2)
    }
}
