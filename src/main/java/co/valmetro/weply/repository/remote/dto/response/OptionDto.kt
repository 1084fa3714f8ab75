/*
 * Maps one sale option JSON object to an Option entity, copying each field only when it is
 * present.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Option
import com.squareup.moshi.Json

class OptionDto {

    @Json(name = "optionOrderLimit")
    var optionOrderLimit: SaleDetailDto.OrderLimitDto? = null

    @Json(name = "podOptionSellCode")
    var podOptionSellCode: String? = null

    @Json(name = "saleOptionName")
    var saleOptionName: String? = null

    @Json(name = "saleStockId")
    var saleStockId: Long? = null

    /**
     * The JSON key is isSoldOut while the property is soldOut, and getOption copies it into
     * Option.isSoldOut.
     */
    @Json(name = "isSoldOut")
    var soldOut: Boolean? = null

    fun getOption(): Option {
        val option = Option()
        saleStockId?.let { option.saleStockId = it }
        saleOptionName?.let { option.saleOptionName = it }
        soldOut?.let { option.isSoldOut = it }
        // The nested order limit is converted by SaleDetailDto.OrderLimitDto's own getOrderLimit,
        // and only when the key is present.
        optionOrderLimit?.let { option.orderLimit = it.getOrderLimit() }
        podOptionSellCode?.let { option.podOptionSellCode = it }
        return option
    }
}
