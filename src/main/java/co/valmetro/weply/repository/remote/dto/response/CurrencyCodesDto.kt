/*
 * Builds per-shop currency settings from a response listing shops with default and allowed
 * currency codes. Each entry goes through Shop.getShopCurrency, which resolves the shop name to a
 * ShopType and each code to a CurrencyType; an absent shops key yields an empty list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ShopCurrency
import com.squareup.moshi.Json
import currency.CurrencyType
import app.download.ShopType

class CurrencyCodesDto {
    @Json(name = "shops")
    var shops: List<Shop>? = null

    fun getShopCurrencyList(): List<ShopCurrency> {
        val entityList = mutableListOf<ShopCurrency>()
        shops?.forEach { dto ->
            entityList.add(dto.getShopCurrency())
        }
        return entityList
    }

    class Shop {
        @Json(name = "shop")
        var shop: String? = null

        @Json(name = "defaultCurrency")
        var defaultCurrency: String? = null

        @Json(name = "currencies")
        var currencies: List<String>? = null

        fun getShopCurrency(): ShopCurrency {
            // Unknown shop names map to null
            val shopType = shop?.let {
                // ShopType.valueOf matches exact, case-sensitive constant names and throws for
                // anything else, which the catch turns into null.
                try {
                    ShopType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            // A missing defaultCurrency also falls into else, so null and unknown codes both
            // become USD.
            val defaultCurrencyType = when (defaultCurrency) {
                "USD" -> CurrencyType.USD
                "CNY" -> CurrencyType.CNY
                "JPY" -> CurrencyType.JPY
                "KRW" -> CurrencyType.KRW
                else -> CurrencyType.USD
            }
            // Unknown codes in currencies become USD too, so the list can hold duplicates, e.g.
            // ["EUR", "USD"] gives [USD, USD]; a missing list gives an empty one.
            val currencyTypes =
                currencies?.map {
                    when (it) {
                        "USD" -> CurrencyType.USD
                        "CNY" -> CurrencyType.CNY
                        "JPY" -> CurrencyType.JPY
                        "KRW" -> CurrencyType.KRW
                        else -> CurrencyType.USD
                    }
                } ?: emptyList()
            return ShopCurrency(shopType, defaultCurrencyType, currencyTypes)
        }
    }
}
