/*
 * Converts one stock option into a SaleStockInfo entity, with the price passed in by the caller
 * instead of taken from this JSON.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SaleStockInfo

import com.squareup.moshi.Json

import java.math.BigDecimal

class SaleStockInfoDto {
    @Json(name = "saleStockIds")
    var saleStockIds: MutableList<Long>? = null

    @Json(name = "saleOptionName")
    var saleOptionName: String? = null

    @Json(name = "isSoldOut")
    var soldOut: Boolean? = null

    @Json(name = "optionOrderLimit")
    var optionOrderLimit: SaleDetailDto.OrderLimitDto? = null

    @Json(name = "podOptionSellCode")
    var podOptionSellCode: String? = null

    /**
     * Missing values become an empty id list, empty strings, not sold out and a zero price, while
     * a missing order limit stays null.
     */
    fun getSaleStockInfo(price: BigDecimal?) = SaleStockInfo(
        saleStockIds = saleStockIds ?: listOf(),
        saleOptionName = saleOptionName.orEmpty(),
        isSoldOut = soldOut ?: false,
        orderLimit = optionOrderLimit?.getOrderLimit(),
        price = price ?: BigDecimal.ZERO,
        podOptionSellCode = podOptionSellCode.orEmpty()
    )
}
