// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's return and
// exchange endpoints: the user's return/exchange sheets, paged newest first, and one sheet's detail. A sheet is made of the
// order items (ShopState.orders) that carry the same returnId and a return, refund or exchange state;
// the return request with its refund, and the file uploader its photos go to.
package stubserver

class ReturnEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        registerUpload(routes)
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
        // The return request of an order: its delivered items, the reasons to pick from and the
        // cautions (the app's three-step return).
        routes.get("api/v1/order/{orderSheetNumber}/return-info") { call ->
            val order = returnable(call.longParam("orderSheetNumber"))
            jsonOf(
                "currencyCode" to order["currencyCode"], "isTaxDeductible" to false, "shippingGroupId" to order["shippingGroupId"],
                "categories" to RETURN_CATEGORIES.map { (id, text) -> jsonOf("categoryId" to id, "description" to text, "userShouldPayForShippingCost" to (id == 1L)) },
                "orderItems" to order["orderItems"].list().filter { it.obj()["status"] == "DELIVERY_COMPLETED" },
                "description" to listOf("Returns are picked up at the address you choose.")
            )
        }
        // What the picked items would give back: their price, in the order's currency.
        routes.post("api/v1/order/{orderSheetNumber}/refund-info") { call ->
            val order = returnable(call.longParam("orderSheetNumber"))
            val items = picked(order, call.body.obj()["orderItems"])
            val price = items.sumOf { (item, quantity) -> (item["salePrice"] as Number).toDouble() * quantity }
            jsonOf("currencyCode" to order["currencyCode"], "refundCash" to 0.0, "refundPrice" to price, "refundQuantity" to items.sumOf { it.second },
                "refundShippingCost" to 0.0, "refundTotalPrice" to price)
        }
        // The return request itself: kept on the server, and each returned item's state becomes
        // RETURN_REQUESTED under a new returnId (which puts it on the return/exchange list).
        routes.post("api/v1/order/{orderSheetNumber}/return") { call ->
            val order = returnable(call.longParam("orderSheetNumber"))
            val body = call.body.obj()
            val items = picked(order, body["orderItems"])
            val returnId = 700000L + state.returnRequests.size + 1
            state.returnRequests.add(jsonOf("returnId" to returnId, "orderSheetNumber" to order["orderSheetNumber"], "categoryId" to body["categoryId"],
                "images" to body["images"], "userComment" to body["userComment"], "userShippingAddressId" to body["userShippingAddressId"],
                "orderItems" to body["orderItems"]))
            items.forEach { (item, _) -> item["status"] = "RETURN_REQUESTED"; item["statusDisplayName"] = "Return requested"; item["returnId"] = returnId }
            null
        }
    }

    /** The file uploader the requests' photos go to first: each upload is kept, and its stored name comes back. */
    private fun registerUpload(routes: Routes) {
        routes.post("fileuploader/api/v1/upload") { call ->
            val name = Regex("filename=\"([^\"]*)\"").find(call.body as? String ?: "")?.groupValues?.get(1)
                ?: throw ApiFailure(400, "No file", 4001)
            val stored = "uploads/${state.uploads.size + 1}-$name"
            state.uploads.add(stored)
            jsonOf("filename" to stored, "originFilename" to name)
        }
    }

    /** The order's delivered items a request names (by "id"), each with the quantity asked for. */
    private fun picked(order: JsonMap, requested: Any?): List<Pair<JsonMap, Long>> = requested.list().map { it.obj() }.map { wanted ->
        val item = order["orderItems"].list().map { it.obj() }
            .firstOrNull { it["orderItemId"].long() == wanted["id"].long() && it["status"] == "DELIVERY_COMPLETED" }
            ?: throw ApiFailure(400, "Item ${wanted["id"]} can't be returned", 4003)
        item to wanted["quantity"].long()
    }

    /** An order with a delivered item, the only ones a return can be asked for. */
    private fun returnable(number: Long): JsonMap {
        val order = state.orders.firstOrNull { it["orderSheetNumber"].long() == number } ?: throw ApiFailure(404, "No order $number", 4004)
        if (order["orderItems"].list().none { it.obj()["status"] == "DELIVERY_COMPLETED" }) throw ApiFailure(400, "Order $number has nothing to return", 4002)
        return order
    }

    companion object {
        const val PAGE_SIZE = 10

        /** The reasons a buyer picks from to return items, by id (the first is the buyer's own choice). */
        val RETURN_CATEGORIES = listOf(1L to "Changed my mind", 2L to "Damaged item", 3L to "Wrong item received")

        /** The beginnings of the item states that put an item on the return/exchange list. */
        val RETURN_STATES = listOf("RETURN_", "REFUND_", "EXCHANGE_")
    }
}
