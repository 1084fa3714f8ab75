/*
 * Holds one sale option's stock entry, whose id defaults to its stock ids joined by commas, so [3,
 * 7] gives "3,7".
 */
package co.valmetro.weply.entity

import java.math.BigDecimal

data class SaleStockInfo(
    val saleStockIds: List<Long>,
    val saleOptionName: String,
    val isSoldOut: Boolean,
    val orderLimit: SaleDetail.OrderLimit?,
    val price: BigDecimal,
    val id: String = saleStockIds.joinToString(separator = ","),
    val podOptionSellCode:String
)
