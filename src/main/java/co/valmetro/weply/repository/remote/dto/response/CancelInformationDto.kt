/*
 * Maps a cancellation-information JSON response, read through Moshi key names, into a
 * CancelInformation entity and its nested membership-cancel section. Every property is nullable,
 * so a missing key leaves the matching entity field at whatever its constructor set.
 * getCancelInformation copies scalar values, appends list contents, converts each order item
 * through OrderItemDto, and hands the nested object to MembershipCancelInfoDto, which follows the
 * same copy-if-present pattern.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.CancelInformation
import com.squareup.moshi.Json
import currency.CurrencyType

class CancelInformationDto {
    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "isTaxDeductible")
    var taxDeductible: Boolean? = null

    @Json(name = "cancelCategories")
    var cancelCategories: List<String>? = null

    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null

    @Json(name = "refundDescriptions")
    var refundDescriptions: List<String>? = null

    @Json(name = "membershipCancelInfo")
    var membershipCancelInfo: MembershipCancelInfoDto? = null

    fun getCancelInformation(): CancelInformation {
        val entity = CancelInformation()
        // A missing currencyCode leaves currencyType untouched, unlike an unrecognised code such
        // as "EUR", which is forced to USD.
        currencyCode?.let {
            // Unknown currency codes fall back to USD
            entity.currencyType = when (it) {
                "USD" -> CurrencyType.USD
                "CNY" -> CurrencyType.CNY
                "JPY" -> CurrencyType.JPY
                "KRW" -> CurrencyType.KRW
                else -> CurrencyType.USD
            }
        }
        if (taxDeductible != null) {
            entity.isTaxDeductible = taxDeductible!!
        }
        if (cancelCategories != null) {
            // Categories, order items and refund descriptions are appended to the entity's own
            // lists rather than assigned, and items keep their response order.
            entity.cancelCategoryList.addAll(cancelCategories!!)
        }
        if (orderItems != null) {
            for (orderItemDto in orderItems!!) {
                entity.orderItemList.add(orderItemDto.getOrderItem())
            }
        }
        if (refundDescriptions != null) {
            entity.refundInformationList.addAll(refundDescriptions!!)
        }
        // The membership section is built only when its key is present; otherwise
        // membershipCancelInformation stays at the entity default.
        membershipCancelInfo?.let {
            entity.membershipCancelInformation = it.getMembershipCancelInformation()
        }
        return entity
    }

    class MembershipCancelInfoDto {
        @Json(name = "cancelTitle")
        var cancelTitle: String? = null

        @Json(name = "cancelDescription")
        var cancelDescription: String? = null

        @Json(name = "cancelConfirmTitle")
        var cancelConfirmTitle: String? = null

        @Json(name = "cancelConfirmDescription")
        var cancelConfirmDescription: String? = null

        @Json(name = "benefits")
        var benefits: List<String>? = null

        @Json(name = "cautionInfos")
        var cautionInfos: List<String>? = null

        fun getMembershipCancelInformation(): CancelInformation.MembershipCancelInformation {
            val entity = CancelInformation.MembershipCancelInformation()
            // Each text field and both lists are set only when present, so an absent key keeps the
            // default of MembershipCancelInformation.
            cancelTitle?.let {
                entity.cancelTitle = it
            }
            cancelDescription?.let {
                entity.cancelDescription = it
            }
            cancelConfirmTitle?.let {
                entity.cancelConfirmTitle = it
            }
            cancelConfirmDescription?.let {
                entity.cancelConfirmDescription = it
            }
            benefits?.let {
                entity.benefits = it
            }
            cautionInfos?.let {
                entity.cautionInfos = it
            }
            return entity
        }
    }
}
