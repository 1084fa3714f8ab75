package app.refund

import api.ApiGateway
import app.data.mapping.RewardsQuery
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.ReturnExchangeOrderSheets
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.ShopServerRule

/** The return/exchange list's request (RewardsQuery kind 2 through the gateway): sheets newest first, paged by the last return id. */
@RunWith(RobolectricTestRunner::class)
class ReturnExchangeSheetsTest {
    @get:Rule
    val shop = ShopServerRule()

    private fun item(id: Long) = shop.state.orders.flatMap { it["orderItems"].list() }.map { it.obj() }.first { it["orderItemId"].long() == id }

    @Suppress("UNCHECKED_CAST")
    private fun page(lastId: Long?) = (ApiGateway.call(RewardsQuery(lastId, 2)) as Single<ReturnExchangeOrderSheets>).blockingGet()

    @Test
    fun returnedAndExchangedItemsArePagedByTheLastReturnId() {
        item(300021).putAll(mapOf("status" to "RETURN_REQUESTED", "returnId" to 7001L))
        item(300012).putAll(mapOf("status" to "EXCHANGE_REQUESTED", "returnId" to 7002L))

        val first = page(null)
        assertEquals(listOf(7002L, 7001L), first.returnExchangeOrderList.map { it.returnId })
        assertTrue(first.isEnded)
        // Only the exchanged item of order 200001 is on its sheet; the one still on its way is not.
        assertEquals(listOf(OrderItem.Status.EXCHANGE_REQUESTED), first.returnExchangeOrderList[0].orderItemList.map { it.status })

        assertEquals(listOf(7001L), page(7002L).returnExchangeOrderList.map { it.returnId })
    }
}
