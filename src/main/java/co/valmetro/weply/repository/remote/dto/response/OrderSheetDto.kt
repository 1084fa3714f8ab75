/*
 * Maps a Moshi-decoded order sheet onto an OrderSheet entity, copying only the non-null fields.
 * The currency code string is translated to a CurrencyType here. Each nested OrderItemDto and the
 * membership DTO are converted through their own getters.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.OrderSheet
import com.squareup.moshi.Json
import currency.CurrencyType

class OrderSheetDto {
    // 주문번호
    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null

    // 결제통화
    @Json(name = "currencyCode")
    var currencyCode: String? = null

    // 생성 일시
    @Json(name = "createdAt")
    var createdAt: String? = null

    // 주문내역
    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null

    // 멤버십 정보
    @Json(name = "membershipInfo")
    var membershipInfo: MembershipInformationDto? = null

    // 배송 소요일
    @Json(name = "deliveryAllowDays")
    var deliveryAllowDays: Int? = null

    // 배송 시작일
    @Json(name = "deliveryStartDate")
    var deliveryStartDate: String? = null

    // 프리세일 표시 여부
    @Json(name = "isDisplayPreSale")
    var isDisplayPreSale: Boolean? = null

    fun getOrderSheet(): OrderSheet {
        val orderSheet = OrderSheet()
        createdAt?.let {
            orderSheet.createdAt = it
        }
        currencyCode?.let {
            // Matching is exact and case-sensitive, with USD as the fallback, so "EUR" or a
            // lowercase "krw" both end up as CurrencyType.USD; a missing code leaves the entity's
            // default untouched.
            val currencyType =
                when (it) {
                    "USD" -> CurrencyType.USD
                    "KRW" -> CurrencyType.KRW
                    "JPY" -> CurrencyType.JPY
                    "CNY" -> CurrencyType.CNY
                    else -> CurrencyType.USD
                }
            orderSheet.currencyType = currencyType
        }
        orderSheetNumber?.let {
            orderSheet.orderSheetNumber = it
        }
        // Items are appended to the entity's existing orderItemList in response order, each
        // converted by getOrderItem; a null list adds nothing.
        orderItems?.forEach {
            orderSheet.orderItemList.add(it.getOrderItem())
        }
        membershipInfo?.let {
            orderSheet.membershipInformation = it.getMembershipInfo()
        }
        deliveryAllowDays?.let {
            orderSheet.deliveryAllowDays = it
        }
        deliveryStartDate?.let {
            orderSheet.deliveryStartDate = it
        }
        isDisplayPreSale?.let {
            orderSheet.isDisplayPreSale = it
        }
        return orderSheet
    }
}
