/*
 * Builds and sends a return payment request from a list of image strings. invoke reads the return
 * id and reason detail from the presenter's view model, and the category id and shipping address
 * id from its fields. It converts every returned order item into a DTO, then passes the assembled
 * ReturnPaymentDto to ApiGateway. The presenter's domainInterface must be a
 * ReturnRefundDataSource, or the casts throw.
 */
package app.returnorder

import api.ApiGateway
import app.data.mapping.PaymentCall
import app.support.LambdaBase
import co.valmetro.weply.entity.ReturnInformation
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.repository.remote.dto.request.ReturnPaymentDto
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter

class ReturnPaymentRequestFunction(
    @JvmField val presenter: ReturnOrderState3FragmentPresenter,
    @JvmField val category: ReturnInformation.Category,
    @JvmField val returnInformation: ReturnInformation,
    @JvmField val userShippingAddress: UserShippingAddress
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val imageList = p1 as List<String>
        val domain = presenter.domainInterface as ReturnRefundContract
        val orderId = presenter.viewModel.returnId
        val categoryId = category.categoryId
        val returnExchangeOrderItem = returnInformation.returnExchangeOrderItem
        val userComment = presenter.viewModel.reasonDetail
        val userShippingAddressId = userShippingAddress.userShippingAddressId
        val dataSource = domain as ReturnRefundDataSource

        // There is one OrderItemDto per returned item, holding its order item id and quantity, in
        // list order. An empty item list sends an empty list.
        val orderItemDtoList = arrayListOf<ReturnPaymentDto.OrderItemDto>()
        for (element in returnExchangeOrderItem) {
            orderItemDtoList.add(
                ReturnPaymentDto.OrderItemDto(
                    element.orderItem.orderItemId,
                    element.orderItem.quantity
                )
            )
        }

        val requestBody = ReturnPaymentDto(
            categoryId,
            imageList,
            orderItemDtoList,
            userComment = userComment,
            userShippingAddressId = userShippingAddressId
        )
        // Fails fast when the request helper is missing
        dataSource.requestHelper.javaClass
        // The ApiGateway result is returned as is, so the caller gets it to chain or subscribe.
        // The request uses code 4 with the return id as its order id, where submitReturnRefund
        // uses code 3.
        return ApiGateway.call(PaymentCall(requestBody, 4, orderId))
    }
}
