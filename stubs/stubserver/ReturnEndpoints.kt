// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's return and
// exchange endpoints: the user's return/exchange sheets, paged newest first, and one sheet's detail. A sheet is made of the
// order items (ShopState.orders) that carry the same returnId and a return, refund or exchange state.
package stubserver

class ReturnEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/return-exchange") { call ->
            val lastId = call.query["lastId"]?.toLongOrNull()
            val sheets = state.orders.flatMap { order ->
                order["orderItems"].list().map { it.obj() }
                    .filter { it["returnId"] != null && RETURN_STATES.any { prefix -> (it["status"] as String).startsWith(prefix) } }
                    .groupBy { it["returnId"].long() }
                    .map { (returnId, items) ->
                        jsonOf("returnId" to returnId, "orderSheetNumber" to order["orderSheetNumber"], "currencyCode" to order["currencyCode"],
                            "createdAt" to order["createdAt"], "updatedAt" to order["createdAt"], "orderItems" to items)
                    }
            }
                .sortedByDescending { it["returnId"].long() }
                .filter { lastId == null || it["returnId"].long() < lastId }
            val page = sheets.take(PAGE_SIZE)
            jsonOf(
                "returnExchangeOrders" to page,
                "isEnded" to (sheets.size <= PAGE_SIZE),
                "lastId" to (page.lastOrNull()?.get("returnId") ?: 0)
            )
        }
        // One sheet's detail: its items, the order they came from, and whether it can still be cancelled.
        routes.get("api/v1/return-exchange/{returnId}") { call ->
            val returnId = call.longParam("returnId")
            val order = state.orders.firstOrNull { order -> order["orderItems"].list().any { it.obj()["returnId"]?.long() == returnId } }
                ?: throw ApiFailure(404, "No return $returnId")
            val items = order["orderItems"].list().map { it.obj() }.filter { it["returnId"]?.long() == returnId }
            jsonOf(
                "orderSheetNumber" to order["orderSheetNumber"], "currencyCode" to order["currencyCode"],
                "createdAt" to order["createdAt"], "returnExchangeCreatedAt" to order["createdAt"], "shippingGroupId" to order["shippingGroupId"],
                "isAvailableCancel" to items.all { (it["status"] as String).endsWith("_REQUESTED") },
                "operatorComments" to emptyList<String>(), "orderItems" to items, "isTaxDeductible" to false
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 10

        /** The beginnings of the item states that put an item on the return/exchange list. */
        val RETURN_STATES = listOf("RETURN_", "REFUND_", "EXCHANGE_")
    }
}
