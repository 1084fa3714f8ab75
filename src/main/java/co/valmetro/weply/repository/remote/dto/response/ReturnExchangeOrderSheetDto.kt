/*
 * Holds one return or exchange order sheet as parsed from JSON by Moshi, whose @Json annotations
 * bind each property to its key, and turns it into a ReturnExchangeOrderSheet entity.
 * getReturnExchangeOrderSheet copies each non-null property onto a fresh entity, so a missing key
 * leaves that entity field at its own default.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ReturnExchangeOrderSheet
import com.squareup.moshi.Json
import currency.CurrencyType

class ReturnExchangeOrderSheetDto {
    @Json(name = "createdAt")
    var createdAt: String? = null

    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null

    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null

    @Json(name = "updatedAt")
    var updatedAt: String? = null

    @Json(name = "returnId")
    var returnId: Long? = null

    fun getReturnExchangeOrderSheet(): ReturnExchangeOrderSheet {
        val orderSheet = ReturnExchangeOrderSheet()

        createdAt?.let {
            orderSheet.createdAt = it
        }

        orderSheetNumber?.let {
            orderSheet.orderSheetNumber = it
        }

        currencyCode?.let {
            // Only four codes are recognised; any other code, such as "EUR", falls back to USD
            // rather than failing.
            val currency: CurrencyType = when (it) {
                "USD" -> CurrencyType.USD
                "KRW" -> CurrencyType.KRW
                "JPY" -> CurrencyType.JPY
                "CNY" -> CurrencyType.CNY
                else -> CurrencyType.USD
            }
            orderSheet.currencyType = currency
        }

        updatedAt?.let {
            orderSheet.updatedAt = it
        }

        returnId?.let {
            orderSheet.returnId = it
        }

        orderItems?.let {
            // Items are appended in response order, each converted by OrderItemDto.getOrderItem.
            it.forEach { dto ->
                orderSheet.orderItemList.add(dto.getOrderItem())
            }
        }

        return orderSheet
    }
}
