/*
 * Pairs an optional shop type with its default currency and the currency types offered.
 */
package co.valmetro.weply.entity

import app.download.ShopType
import currency.CurrencyType

data class ShopCurrency(
    val shop: ShopType?,
    var defaultCurrency: CurrencyType,
    var currencyTypeList: List<CurrencyType>
)
