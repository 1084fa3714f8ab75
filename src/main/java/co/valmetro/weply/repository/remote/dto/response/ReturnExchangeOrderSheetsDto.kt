/*
 * Wraps one page of return and exchange order sheets from a JSON response and converts it into a
 * ReturnExchangeOrderSheets entity, delegating each sheet to
 * ReturnExchangeOrderSheetDto.getReturnExchangeOrderSheet. isEnded and lastId are copied only when
 * present, otherwise the entity keeps its defaults.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ReturnExchangeOrderSheets
import com.squareup.moshi.Json

class ReturnExchangeOrderSheetsDto {
    @Json(name = "isEnded")
    var isEnded: Boolean? = null

    @Json(name = "lastId")
    var lastId: Long? = null

    @Json(name = "returnExchangeOrders")
    var returnExchangeOrders: List<ReturnExchangeOrderSheetDto>? = null

    fun getReturnExchangeOrderSheets(): ReturnExchangeOrderSheets {
        val orderSheets = ReturnExchangeOrderSheets()

        returnExchangeOrders?.let {
            it.forEach { dto ->
                orderSheets.returnExchangeOrderList.add(dto.getReturnExchangeOrderSheet())
            }
        }

        isEnded?.let {
            orderSheets.isEnded = it
        }

        lastId?.let {
            orderSheets.lastId = it
        }

        return orderSheets
    }
}
