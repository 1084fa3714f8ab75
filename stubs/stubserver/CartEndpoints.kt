// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's cart
// endpoints: options put in the cart (checked against what is left in stock) and taken out.
package stubserver

class CartEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.post("api/v1/cart") { call ->
            for (item in call.body.obj()["cartItems"].list()) {
                val stockId = item.obj()["saleStockId"].long()
                val quantity = item.obj()["quantity"].long()
                val (sale, option) = option(stockId)
                if (option["stock"].long() < quantity) throw ApiFailure(400, "Not enough stock of ${option["saleOptionName"]}", 4001)
                val existing = state.cart.firstOrNull { it["saleStockId"] == stockId }
                if (existing != null) {
                    existing["quantity"] = existing["quantity"].long() + quantity
                } else {
                    state.cart.add(jsonOf("cartItemId" to state.newId(), "saleId" to sale["saleId"], "saleStockId" to stockId, "quantity" to quantity))
                }
            }
            null
        }
        routes.delete("api/v1/cart/{cartItemId}") { call ->
            if (!state.cart.removeIf { it["cartItemId"].long() == call.longParam("cartItemId") }) {
                throw ApiFailure(404, "No cart item " + call.param("cartItemId"))
            }
            null
        }
        routes.post("api/v1/cart/items") { call ->
            val ids = call.body.obj()["cartItemIds"].list().map { it.long() }
            state.cart.removeIf { it["cartItemId"].long() in ids }
            null
        }
    }

    private fun option(saleStockId: Long): Pair<JsonMap, JsonMap> {
        for (sale in state.sales.map { it.obj() }) {
            val option = sale["options"].list().map { it.obj() }.firstOrNull { it["saleStockId"].long() == saleStockId }
            if (option != null) return sale to option
        }
        throw ApiFailure(404, "No option $saleStockId")
    }
}
