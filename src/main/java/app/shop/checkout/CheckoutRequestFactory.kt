/*
 * Builds the checkout's remote requests and holds the event holders and stock cache the checkout
 * session uses. It inherits the delivery request from CheckoutDeliveryApi. It expands checkout
 * items into one order line per sale-stock id. It also derives the order address from the
 * configured server environment.
 */
package app.shop.checkout

import api.ApiGateway
import app.artist.ArtistShopSessionBase
import app.async.jobs.ShippingSingles
import app.remote.SingleOperator
import app.shop.FunctionAdapter
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.repository.remote.dto.request.OrderItemDto
import co.valmetro.weply.repository.remote.dto.request.OrderItemsDto
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import network.ServerConfig
import root.detect.EventLiveData

class CheckoutRequestFactory : ArtistShopSessionBase(), CheckoutDeliveryApi {

    /**
     * Each holder is created once per factory and exposed to other classes. Nothing in this class
     * posts to them.
     */
    val orderItemsSubject = EventLiveData()
    val saleStockCache = ShippingSingles()
    val deliverySubject = EventLiveData()
    val paymentSubject = EventLiveData()
    val couponSubject = EventLiveData()
    val pointSubject = EventLiveData()

    fun createOrderItems(checkoutItemList: ArrayList<CheckoutItem>): Single<*> {
        val list = ArrayList<OrderItemDto>()
        val iter = checkoutItemList.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            // An item with three sale-stock ids and quantity 2 yields three lines, each with
            // quantity 2 and the item's project code. An empty list still sends a request with no
            // lines.
            val stockIds = item.saleStockIds
            val stIter = stockIds.iterator()
            while (stIter.hasNext()) {
                val stockId = stIter.next()
                list.add(
                    OrderItemDto(
                        stockId.toLong(),
                        item.quantity,
                        item.projectCode
                    )
                )
            }
        }
        val dto = OrderItemsDto(list)
        val singleOp = SingleOperator(dto, 12)
        return ApiGateway.call(singleOp)
    }

    @JvmName("observeCheckoutOptions")
    fun observeCheckoutOptions(): Single<*> {
        // The shop server's base address, to which ORDER_URL_BUILDER appends the order path.
        val s1 = Single.fromCallable { ServerConfig.resolveEnvironment().baseUrl }
        val cf = CheckoutFunctions.ORDER_URL_BUILDER
        val fa = FunctionAdapter(2, cf)
        // The base URL is resolved when the Single is subscribed, not when this method is called.
        // SingleMap then applies the URL builder to it on each subscription.
        return SingleMap(s1, fa)
    }
}
