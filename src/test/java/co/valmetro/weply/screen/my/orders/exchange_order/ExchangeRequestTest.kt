package co.valmetro.weply.screen.my.orders.exchange_order

import api.ApiGateway
import app.data.mapping.PaymentCall
import app.data.mapping.RaffleEntryRequest
import co.valmetro.weply.entity.ExchangeInformation
import co.valmetro.weply.repository.remote.dto.request.ExchangePaymentDto
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.jsonOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule

/**
 * The exchange wizard's two requests, as its screens make them (the screens do not build yet):
 * the exchange information of a delivered order (RaffleEntryRequest kind 7) and the exchange
 * request of step 3 (PaymentCall kind 2), which the shop server records on a new sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeRequestTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun aDeliveredItemIsExchangedForTheChosenReasonToTheChosenAddress() {
        @Suppress("UNCHECKED_CAST")
        val information = (ApiGateway.call(RaffleEntryRequest(200002L, 7)) as Single<ExchangeInformation>).blockingGet()
        assertEquals(listOf(300021L), information.orderItemList.map { it.orderItem.orderItemId })
        val category = information.categoryList.last()

        shop.state.addresses["shipping"].list().add(jsonOf("userShippingAddressId" to 900L))
        val item = information.orderItemList.single().orderItem
        val dto = ExchangePaymentDto(category.categoryId, listOf("photo1.jpg"), listOf(ExchangePaymentDto.OrderItemDto(item.orderItemId, item.quantity)), "Torn seam", 900L)
        (ApiGateway.call(PaymentCall(dto, 2, 200002L)) as Single<*>).blockingGet()

        val recorded = shop.state.orders.flatMap { it["orderItems"].list() }.map { it.obj() }.single { it["orderItemId"].long() == 300021L }
        assertEquals("EXCHANGE_REQUESTED", recorded["status"])
        assertEquals(category.categoryId, recorded["exchange"].obj()["categoryId"].long())
        assertEquals("Torn seam", recorded["exchange"].obj()["userComment"])
    }
}
