/*
 * Builds the request body for a delivery cost check from checkout sales. The companion create
 * function maps each OrderCheckout.Sale to a nested OrderItemRequestDto, keeping list order. It
 * also converts the BigDecimal shipping cost and sale prices to Double for the payload.
 */
package co.valmetro.weply.repository.remote.dto.request

import co.valmetro.weply.entity.OrderCheckout
import java.math.BigDecimal

data class CheckDeliveryCostDto(
    val deliveryCompanyId: Long,
    val orderItemRequests: List<OrderItemRequestDto>,
    val shippingCost: Double,
    val userShippingAddressId: Long,

    ) {
    companion object {
        fun create(
            deliveryCompanyId: Long,
            orderCheckoutSaleList: List<OrderCheckout.Sale>,
            shippingCost: BigDecimal,
            userShippingAddressId: Long,
        ): CheckDeliveryCostDto {
            // An empty sale list gives an empty orderItemRequests list. Ids and quantities pass
            // through unchanged, and only the two amounts change type.
            return CheckDeliveryCostDto(
                deliveryCompanyId = deliveryCompanyId,
                orderItemRequests = orderCheckoutSaleList.map { sale ->
                    OrderItemRequestDto(
                        saleStockId = sale.option.saleStockId,
                        quantity = sale.quantity,
                        salePrice = sale.salePrice.toDouble(),
                    )
                },
                shippingCost = shippingCost.toDouble(),
                userShippingAddressId = userShippingAddressId,
            )
        }
    }

    data class OrderItemRequestDto(
        val saleStockId: Long,
        val quantity: Int,
        val salePrice: Double,
    )
}
