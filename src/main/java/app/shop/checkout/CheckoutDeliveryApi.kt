/*
 * Builds a delivery request from a checkout's sale lines and sends it through the API gateway.
 * This default interface method turns each sale into an item of its option's sale-stock id,
 * quantity and price as a double. It wraps the items with the shipping group and address, and
 * returns the gateway's Single without subscribing to it.
 */
package app.shop.checkout

import api.ApiGateway
import app.artist.DomainInterface
import app.remote.SingleOperator
import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.repository.remote.dto.request.DeliveryDto
import co.valmetro.weply.repository.remote.dto.request.SaleItemDto
import io.reactivex.Single

interface CheckoutDeliveryApi : DomainInterface {

    fun requestDelivery(sale: List<OrderCheckout.Sale>, shipGroup: Long, addressId: Long): Single<*> {
        val saleItems = ArrayList<SaleItemDto>()
        val iter = sale.iterator()
        while (iter.hasNext()) {
            val orderSale = iter.next()
            val option = orderSale.option
            val itemDto = SaleItemDto(
                option.saleStockId,
                orderSale.quantity,
                orderSale.salePrice.toDouble()
            )
            saleItems.add(itemDto)
        }
        val deliveryDto = DeliveryDto(
            saleItems,
            shipGroup,
            addressId,
            null
        )
        val singleOp = SingleOperator(deliveryDto, 14)
        // Nothing runs until a caller subscribes. The dismiss listener does this, observing the
        // result on the main thread.
        return ApiGateway.call(singleOp)
    }
}
