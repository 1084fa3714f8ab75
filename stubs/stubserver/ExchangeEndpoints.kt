// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's exchange
// request endpoints of the order detail: what an order's delivered items can be exchanged for and
// why, and the request itself, which puts the chosen items on a new return/exchange sheet
// (ReturnEndpoints lists them) with the reason, photos, comment and the address to ship to.
package stubserver

class ExchangeEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/order/{orderSheetNumber}/exchange-info") { call ->
            val order = exchangeable(call.longParam("orderSheetNumber"))
            jsonOf(
                "currencyCode" to order["currencyCode"], "isTaxDeductible" to false, "shippingGroupId" to order["shippingGroupId"],
                "categories" to CATEGORIES, "description" to CAUTIONS,
                "orderItems" to order["orderItems"].list().filter { it.obj()["status"] == "DELIVERY_COMPLETED" }
            )
        }
        routes.post("api/v1/order/{orderSheetNumber}/exchange") { call ->
            val order = exchangeable(call.longParam("orderSheetNumber"))
            val body = call.body.obj()
            if (CATEGORIES.none { it["categoryId"] == body["categoryId"].long() }) throw ApiFailure(400, "Unknown exchange reason ${body["categoryId"]}", 4000)
            val addressId = body["userShippingAddressId"].long()
            if (state.addresses["shipping"].list().none { it.obj()["userShippingAddressId"].long() == addressId }) {
                throw ApiFailure(400, "No shipping address $addressId", 4004)
            }
            val wanted = body["orderItems"].list().map { it.obj()["id"].long() }
            val items = order["orderItems"].list().map { it.obj() }.filter { it["orderItemId"].long() in wanted }
            if (items.size != wanted.size || items.any { it["status"] != "DELIVERY_COMPLETED" }) throw ApiFailure(400, "Items $wanted can't be exchanged", 4001)
            val returnId = state.newId()
            items.forEach {
                it.putAll(mapOf("status" to "EXCHANGE_REQUESTED", "statusDisplayName" to "Exchange requested", "returnId" to returnId,
                    "exchange" to jsonOf("categoryId" to body["categoryId"], "images" to body["images"], "userComment" to body["userComment"],
                        "userShippingAddressId" to addressId)))
            }
            null
        }
    }

    private fun exchangeable(number: Long): JsonMap {
        val order = state.orders.firstOrNull { it["orderSheetNumber"].long() == number } ?: throw ApiFailure(404, "No order $number", 4004)
        if (OrderEndpoints.buttonInfo(order)["status"] != "AVAILABLE_EXCHANGE_OR_REFUND") throw ApiFailure(400, "Order $number can't be exchanged", 4001)
        return order
    }

    companion object {
        /** The reasons a buyer picks from; the shop pays the shipping when the item was at fault. */
        val CATEGORIES = listOf(
            jsonOf("categoryId" to 1L, "description" to "Wrong size or option", "userShouldPayForShippingCost" to true),
            jsonOf("categoryId" to 2L, "description" to "Damaged or defective", "userShouldPayForShippingCost" to false)
        )

        val CAUTIONS = listOf("Exchanges are for the same item in another option.", "Send the item back within 7 days.")
    }
}
