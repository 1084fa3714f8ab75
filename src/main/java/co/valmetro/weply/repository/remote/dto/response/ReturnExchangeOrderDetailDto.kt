/*
 * Decodes a return or exchange order detail response and converts it into a
 * ReturnExchangeOrderDetail through a getter that builds a new entity on each read. Scalar fields
 * are copied only when non-null, and the currency code is mapped onto CurrencyType. List fields
 * are appended to the entity's lists, while nested order items and the shipping address are
 * converted by their own DTOs. Date values such as createdAt and refundAt pass through as raw
 * strings without parsing.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ReturnExchangeOrderDetail
import com.squareup.moshi.Json
import currency.CurrencyType

class ReturnExchangeOrderDetailDto {
    @Json(name = "orderSheetNumber")
    var orderSheetNumber: Long? = null

    @Json(name = "returnExchangeCreatedAt")
    var returnExchangeCreatedAt: String? = null

    @Json(name = "refundAt")
    var refundAt: String? = null

    @Json(name = "refundDescription")
    var refundDescription: String? = null

    @Json(name = "createdAt")
    var createdAt: String? = null

    @Json(name = "completedAt")
    var completedAt: String? = null

    @Json(name = "shippingGroupId")
    var shippingGroupId: Long? = null

    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "isAvailableCancel")
    var isAvailableCancel: Boolean? = null

    @Json(name = "operatorComments")
    var operatorComments: List<String>? = null

    @Json(name = "orderItems")
    var orderItems: List<OrderItemDto>? = null

    @Json(name = "userShippingAddress")
    var userShippingAddress: UserShippingAddressDto? = null

    @Json(name = "isTaxDeductible")
    var isTaxDeductible: Boolean? = null

    val returnExchangeOrderDetail: ReturnExchangeOrderDetail
        get() {
            return ReturnExchangeOrderDetail().apply {
                this@ReturnExchangeOrderDetailDto.orderSheetNumber?.let {
                    this.orderSheetNumber = it
                }

                this@ReturnExchangeOrderDetailDto.returnExchangeCreatedAt?.let {
                    this.returnExchangeCreatedAt = it
                }

                this@ReturnExchangeOrderDetailDto.refundAt?.let {
                    this.refundAt = it
                }

                this@ReturnExchangeOrderDetailDto.refundDescription?.let {
                    this.refundDescription = it
                }

                this@ReturnExchangeOrderDetailDto.createdAt?.let {
                    this.createdAt = it
                }

                this@ReturnExchangeOrderDetailDto.completedAt?.let {
                    this.completedAt = it
                }

                this@ReturnExchangeOrderDetailDto.shippingGroupId?.let {
                    this.shippingGroupId = it
                }

                // Only the exact names CNY, JPY, USD and KRW select their own constant. Any other
                // code, for example EUR or a lower-case usd, falls back to USD. A null code leaves
                // the entity's default.
                currencyCode?.let {
                    this.currencyType = when (it) {
                        CurrencyType.CNY.name -> {
                            CurrencyType.CNY
                        }

                        CurrencyType.JPY.name -> {
                            CurrencyType.JPY
                        }

                        CurrencyType.USD.name -> {
                            CurrencyType.USD
                        }

                        CurrencyType.KRW.name -> {
                            CurrencyType.KRW
                        }

                        else -> {
                            CurrencyType.USD
                        }
                    }
                }

                this@ReturnExchangeOrderDetailDto.isAvailableCancel?.let {
                    this.isAvailableCancel = it
                }

                // Comments are appended in response order with addAll rather than assigned.
                operatorComments?.let {
                    this.operatorCommentList.addAll(it)
                }

                // Each order item is converted through its own getOrderItem call and added in
                // response order.
                orderItems?.forEach {
                    this.orderItemList.add(it.getOrderItem())
                }

                this@ReturnExchangeOrderDetailDto.userShippingAddress?.let {
                    // The converted address goes through setShippingAddress on the entity's
                    // existing userShippingAddress object instead of being assigned to the
                    // property.
                    this.userShippingAddress.setShippingAddress(it.getUserShippingAddress())
                }

                this@ReturnExchangeOrderDetailDto.isTaxDeductible?.let {
                    // Copied only when present, like the other flags, so an absent key does not
                    // reset the entity's value.
                    this.isTaxDeductible = it
                }
            }
        }
}
