/*
 * Wraps a list of order sheets together with isEnded and lastId, and converts them into one
 * OrderSheets entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.OrderSheets
import com.squareup.moshi.Json

class OrderSheetsDto {
    @Json(name = "orders")
    var orders: List<OrderSheetDto>? = null

    @Json(name = "isEnded")
    var isEnded: Boolean? = null

    @Json(name = "lastId")
    var lastId: Long? = null

    fun getOrderSheets(): OrderSheets {
        val orderSheets = OrderSheets()
        // Each OrderSheetDto is converted in order and the results are appended to orders; a null
        // list leaves orders as created.
        orders?.map {
            it.getOrderSheet()
        }?.let {
            orderSheets.orders.addAll(it)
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
