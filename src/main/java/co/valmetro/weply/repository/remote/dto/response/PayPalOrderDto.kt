/*
 * Exposes the response's order sheet number and nested data token as a PayPalOrder.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PayPalOrder
import com.squareup.moshi.Json

class PayPalOrderDto {
    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null

    @Json(name = "data")
    var data: DataDto? = null

    class DataDto {
        @Json(name = "token")
        var token: String? = null
    }

    val payPalOrder: PayPalOrder
        get() {
            // Both values must be present; a missing number, data object or token throws
            // NullPointerException.
            return PayPalOrder(orderSheetNumber!!, data?.token!!)
        }
}
