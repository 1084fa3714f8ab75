/*
 * Copies a checkout-URL response into a CheckoutUrl entity from the entity.parcel package. Nothing
 * is parsed or checked: each nullable value, such as tid or isSuccess, is written only when
 * present, so missing keys keep the entity defaults. The URL key is spelled checkOutUrl in the
 * JSON.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.parcel.CheckoutUrl
import com.squareup.moshi.Json

class CheckoutUrlDto {
    @Json(name = "checkOutUrl")
    var checkOutUrl: String? = null

    @Json(name = "isSuccess")
    var isSuccess: Boolean? = null

    @Json(name = "paymentResultStatus")
    var paymentResultStatus: String? = null

    @Json(name = "resultMessage")
    var resultMessage: String? = null

    @Json(name = "tid")
    var tid: String? = null

    fun getCheckoutUrl(): CheckoutUrl {
        val entity = CheckoutUrl()
        tid?.let {
            entity.tid = it
        }
        checkOutUrl?.let {
            entity.checkOutUrl = it
        }
        paymentResultStatus?.let {
            entity.paymentResultStatus = it
        }
        resultMessage?.let {
            entity.resultMessage = it
        }
        isSuccess?.let {
            entity.isSuccess = it
        }
        return entity
    }
}
