/*
 * Turns a checkout result from the server into a CheckoutResult entity. Every field is nullable
 * and copied only when present, so a response missing, say, success or orderSheetNumber leaves
 * those entity fields at their defaults instead of failing. No value is validated or converted;
 * strings such as paymentResultStatus pass through unchanged.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.CheckoutResult
import com.squareup.moshi.Json

class CheckoutResultDto {

    @Json(name = "code")
    var code: String? = null

    @Json(name = "message")
    var message: String? = null

    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null

    @Json(name = "paymentResultStatus")
    var paymentResultStatus: String? = null

    @Json(name = "paymentTransactionId")
    var paymentTransactionId: String? = null

    @Json(name = "success")
    var success: Boolean? = null

    fun getCheckoutResult(): CheckoutResult {
        val entity = CheckoutResult()
        code?.let {
            entity.code = it
        }
        message?.let {
            entity.message = it
        }
        orderSheetNumber?.let {
            entity.orderSheetNumber = it
        }
        paymentResultStatus?.let {
            entity.paymentResultStatus = it
        }
        paymentTransactionId?.let {
            entity.paymentTransactionId = it
        }
        success?.let {
            entity.success = it
        }
        return entity
    }
}
