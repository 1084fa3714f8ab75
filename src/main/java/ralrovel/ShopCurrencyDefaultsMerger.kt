/*
 * Fills a JSON object of per-shop currency defaults from a shop currency list, then passes both on
 * as a pair.
 */
package ralrovel

import co.valmetro.weply.entity.ShopCurrency
import org.json.JSONObject

class ShopCurrencyDefaultsMerger :Function2<JSONObject, List<ShopCurrency>, Pair<JSONObject,List<ShopCurrency>>> {
    override fun invoke(p1: JSONObject, p2: List<ShopCurrency>): Pair<JSONObject, List<ShopCurrency>> {
        for (shopCurrency in p2) {
            val shopName = shopCurrency.shop?.name ?: continue
            // Existing keys win and the object is changed in place; for example, with A already
            // set, only B's default name is added.
            if (!p1.has(shopName)) {
                p1.put(shopName, shopCurrency.defaultCurrency.name)
            }
        }
        return Pair(p1, p2)
    }

    companion object {
        val defaultsMerger = ShopCurrencyDefaultsMerger()

    }
}
