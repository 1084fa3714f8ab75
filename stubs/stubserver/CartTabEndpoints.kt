// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's cart reads
// and updates that the cart tab makes: the cart as shipping groups (one group per artist and shop,
// priced in the user's currency), quantity updates, the stock check before checkout, and taking
// the sold-out items out. Cart items are added and deleted by CartEndpoints.
package stubserver

class CartTabEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/cart") { call -> cart(state.chosenShop(call).second) }
        routes.put("api/v1/cart") { call ->
            for (entry in call.body.obj()["cartItems"].list().map { it.obj() }) {
                val item = state.cart.firstOrNull { it["saleStockId"].long() == entry["saleStockId"].long() }
                    ?: throw ApiFailure(404, "No cart item of option " + entry["saleStockId"])
                val option = option(item)
                if (option["stock"].long() < entry["quantity"].long()) {
                    throw ApiFailure(400, "Not enough stock of ${option["saleOptionName"]}", 4001)
                }
                item["quantity"] = entry["quantity"].long()
            }
            null
        }
        routes.post("api/v1/cart/verification") { call ->
            for (entry in call.body.obj()["saleItems"].list().map { it.obj() }) {
                val item = state.cart.firstOrNull { it["saleStockId"].long() == entry["saleStockId"].long() }
                    ?: throw ApiFailure(404, "No cart item of option " + entry["saleStockId"], 4004)
                val option = option(item)
                if (option["stock"].long() < entry["quantity"].long()) {
                    throw ApiFailure(400, "Not enough stock of ${option["saleOptionName"]}", 4001)
                }
            }
            null
        }
        routes.delete("api/v1/cart/sold-out") {
            state.cart.removeIf { option(it)["stock"].long() <= 0 }
            null
        }
    }

    private fun option(item: JsonMap): JsonMap = state.sale(item["saleId"].long())["options"].list().map { it.obj() }
        .first { it["saleStockId"].long() == item["saleStockId"].long() }

    /** The cart's items grouped by the artist and shop of their sales, in the order they were added; the groups of [chosenShop] can be ordered. */
    fun cart(chosenShop: Any?): JsonMap {
        val currency = state.settings["currencyCode"] ?: "USD"
        val groups = LinkedHashMap<Pair<Any?, Any?>, MutableList<JsonMap>>()
        for (item in state.cart) {
            val sale = state.sale(item["saleId"].long())
            groups.getOrPut(sale["artistId"] to sale["shop"]) { ArrayList() }.add(item)
        }
        var soldOut = false
        val result = groups.entries.mapIndexed { index, (key, items) ->
            val shop = key.second
            val shopName = state.artists().flatMap { it["shops"].list() }.map { it.obj() }.firstOrNull { it["shop"] == shop }?.get("name")
            jsonOf(
                "shippingGroupId" to index + 1L,
                "shopInfo" to jsonOf("shop" to shop, "name" to shopName),
                "isPreOrder" to false,
                "isEnabled" to (shop == chosenShop),
                "currencyCode" to currency,
                "sales" to items.map { item ->
                    val sale = state.sale(item["saleId"].long())
                    val option = option(item)
                    val optionSoldOut = option["stock"].long() <= 0
                    soldOut = soldOut || optionSoldOut
                    jsonOf(
                        "cartItemId" to item["cartItemId"], "saleId" to sale["saleId"], "saleName" to sale["name"],
                        "quantity" to item["quantity"], "salePrice" to sale["salePrice"], "originalPrice" to sale["originalPrice"],
                        "isTaxIncluded" to sale["isTaxIncluded"], "thumbnailImageUrls" to sale["thumbnailImageUrls"],
                        "icons" to sale["icons"], "status" to if (optionSoldOut) "SOLD_OUT" else sale["status"],
                        "sectionType" to (sale["sectionType"] ?: "NORMAL"), "pickupInfo" to sale["pickupInfo"], "orderLimitType" to "UNLIMITED",
                        "isPod" to (sale["podProjectInfo"] != null), "podProjectInfo" to sale["podProjectInfo"],
                        "option" to jsonOf(
                            "saleStockId" to option["saleStockId"], "saleOptionName" to option["saleOptionName"],
                            "isSoldOut" to optionSoldOut, "podOptionSellCode" to option["podOptionSellCode"]
                        )
                    )
                }
            )
        }
        return jsonOf("groups" to result, "isExistSoldOutSale" to soldOut)
    }
}
