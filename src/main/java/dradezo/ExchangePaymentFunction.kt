/*
 * Builds the exchange payment request once the uploaded image names are known, then passes it to
 * the API gateway. The category, exchange information and chosen address are fixed at
 * construction. The user comment and order sheet number are read from the presenter's view model
 * only when the function is invoked, so their values at that moment are sent.
 */
package dradezo

import api.ApiGateway
import app.data.mapping.PaymentCall
import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.repository.remote.dto.request.ExchangePaymentDto
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter
class ExchangePaymentFunction(
    private val presenter: ExchangeOrderState3FragmentPresenter,
    private val category: ExchangeInformation.Category,
    private val information: ExchangeInformation,
    private val address: UserShippingAddress
) : (List<String>) -> Any {

    override fun invoke(imageList: List<String>): Any {
        return ApiGateway.call(
            with(presenter.viewModel) {
                PaymentCall(
                    ExchangePaymentDto(
                        category.categoryId,
                        imageList,
                        information.getReturnExchangeOrderItem().map {
                            // Each exchanged item is sent as just its order item id and quantity.
                            ExchangePaymentDto.OrderItemDto(
                                it.orderItem.orderItemId,
                                it.orderItem.quantity
                            )
                        },
                        userComment,
                        address.userShippingAddressId
                    ),
                    2,
                    orderSheetNumber
                )
            })
    }
}
