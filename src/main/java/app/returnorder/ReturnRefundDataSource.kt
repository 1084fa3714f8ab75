/*
 * Acts as the presenter's data layer for return and refund requests. submitReturnRefund turns the
 * chosen return items into DTOs and sends them with the shipping address id through ApiGateway.
 * refundInfo holds the last order id, item count and category until it is cleared. Before they
 * call ApiGateway or EventLiveData, this class, ReturnPaymentRequestFunction and UriUploadFunction
 * touch the two EventLiveData fields.
 */
package app.returnorder

import app.artist.ArtistShopSessionBase
import app.data.mapping.PaymentCall
import co.valmetro.weply.entity.ReturnExchangeOrderItem
import co.valmetro.weply.repository.remote.dto.request.ReturnRefundInformationDto
import io.reactivex.Single
import returnorderstate3.ReturnRefundDomain
import co.valmetro.weply.entity.ReturnInformation
import root.detect.EventLiveData
import api.ApiGateway

class ReturnRefundDataSource : ArtistShopSessionBase(), ReturnRefundContract, ReturnRefundDomain {
    @JvmField
    val requestHelper: EventLiveData = EventLiveData()

    @JvmField
    val fileHelper: EventLiveData = EventLiveData()

    override fun submitReturnRefund(
        orderId: Long,
        returnExchangeOrderItem: List<ReturnExchangeOrderItem>,
        userShippingAddressId: Long
    ): Single<*> {
        // Each item becomes an OrderItemDto of its order item id and quantity, keeping list order.
        // Repeated items are not merged, and an empty input sends an empty list.
        val orderItemDtoList = ArrayList<ReturnRefundInformationDto.OrderItemDto>()
        for (element in returnExchangeOrderItem) {
            orderItemDtoList.add(
                ReturnRefundInformationDto.OrderItemDto(
                    element.orderItem.orderItemId,
                    element.orderItem.quantity
                )
            )
        }

        val requestBody = ReturnRefundInformationDto(orderItemDtoList, userShippingAddressId)
        // Fails fast when the request helper is missing
        requestHelper.javaClass
        // Code 3 and the given order id go with this body; the caller receives the result
        // unchanged.
        return ApiGateway.call(PaymentCall(requestBody, 3, orderId))
    }

    /** The order, item count and reason of the last refund answer; null before one or after a failure. */
    var refundInfo: Triple<Long, Int, ReturnInformation.Category>? = null

    /**
     * Replaces any earlier triple in full; it keeps no history of earlier answers.
     */
    override fun setRefundInfo(orderId: Long, itemCount: Int, category: ReturnInformation.Category) {
        refundInfo = Triple(orderId, itemCount, category)
    }

    override fun clearRefundInfo() {
        refundInfo = null
    }
}
