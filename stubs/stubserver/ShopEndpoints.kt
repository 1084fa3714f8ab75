// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's shop
// endpoints: the home of the artist and shop that the request names, else the user's stored ones
// (banners, categories with their sales, notices; an ended shop's error), the categories and their
// sales, a category's sub-categories with theirs.
package stubserver

class ShopEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v2/shop") { call ->
            val (artistId, shop) = state.chosenShop(call)
            // A shop of the artist's that has ended (its entry marked "ended") answers code -40062.
            val entry = state.artists().firstOrNull { it["artistId"].long() == artistId }?.get("shops")?.list()?.firstOrNull { it.obj()["shop"] == shop }
            if (entry?.obj()?.get("ended") == true) throw ApiFailure(404, "The artist's $shop shop has ended", -40062)
            jsonOf(
                "artists" to state.artists().filter { artist -> artist["shops"].list().any { it.obj()["shop"] == shop } },
                "banners" to state.banners.filter { it.obj()["artistId"].long() == artistId && it.obj()["shop"] == shop },
                "saleCategories" to categories(call).map { saleCategory(it) },
                "notices" to state.notices.filter { it.obj()["artistId"].long() == artistId && it.obj()["shop"] == shop }
            )
        }
        routes.get("api/v1/sales/{saleId}") { call -> saleDetail(state.sale(call.longParam("saleId"))) }
        // The member's restock reminder of a sale: its app push and e-mail switches, both off until set.
        routes.get("api/v1/sales/{saleId}/reminder") { call ->
            state.sale(call.longParam("saleId"))["reminder"] ?: jsonOf("isPushNotificationEnabled" to false, "isEmailNotificationEnabled" to false)
        }
        routes.post("api/v1/sales/{saleId}/reminder") { call -> state.sale(call.longParam("saleId"))["reminder"] = call.body.obj(); null }
        routes.get("api/v1/shop/categories") { call -> jsonOf("categories" to categories(call)) }
        routes.get("api/v1/shop/categories/{categoryId}") { call ->
            val category = categories(call).firstOrNull { it["categoryId"].long() == call.longParam("categoryId") }
                ?: throw ApiFailure(404, "No category " + call.param("categoryId"))
            // A category with sub-categories answers each of them with the category's sales filed under it.
            val subCategories = category["subCategories"]?.list()?.map { it.obj() }
            jsonOf("saleCategories" to (subCategories?.map { saleCategory(it, "subCategoryId") } ?: listOf(saleCategory(category))))
        }
    }

    /** The categories of the artist and shop that the request names, else the user's stored ones. */
    private fun categories(call: Call): List<JsonMap> {
        val (artistId, shop) = state.chosenShop(call)
        return state.categories.map { it.obj() }.filter { it["artistId"].long() == artistId && it["shop"] == shop }
    }

    /** A category (or sub-category) with the sales whose [key] names it. */
    private fun saleCategory(category: JsonMap, key: String = "categoryId") = jsonOf(
        "category" to jsonOf("categoryId" to category["categoryId"], "categoryName" to category["categoryName"]),
        "sales" to state.sales.map { it.obj() }.filter { it[key] == category["categoryId"] }.map { sale(it) }
    )

    /**
     * A sale's detail page: its options with what is left of each (an option without stock is
     * sold out) and, where the sale has them, its order limits (goods-wide or per option, per
     * member or not) and its restock reminder.
     */
    private fun saleDetail(sale: JsonMap): JsonMap {
        val options = sale["options"].list().map { it.obj() }
        val detail = sale(sale)
        detail.remove("linkType")
        detail.putAll(jsonOf(
            "labelArtistId" to sale["artistId"], "sectionType" to (sale["sectionType"] ?: "NORMAL"),
            "orderLimitType" to (sale["orderLimitType"] ?: "UNLIMITED"), "goodsOrderLimit" to sale["goodsOrderLimit"],
            "isOrderLimitedPerUser" to (sale["isOrderLimitedPerUser"] ?: false),
            "isRestockAlarmSetting" to (sale["isRestockAlarmSetting"] ?: false),
            "optionSelectionType" to (sale["optionSelectionType"] ?: "MULTIPLE"), "isCartUsable" to true,
            "isShareEnable" to (sale["isShareEnable"] ?: false), "pickupInfo" to sale["pickupInfo"],
            "banner" to sale["banner"], "podInfo" to sale["podInfo"],
            "options" to options.map {
                jsonOf("saleStockIds" to listOf(it["saleStockId"]), "saleOptionName" to it["saleOptionName"],
                    "isSoldOut" to (it["stock"].long() <= 0), "optionOrderLimit" to it["orderLimit"],
                    "podOptionSellCode" to it["podOptionSellCode"])
            }
        ))
        return detail
    }

    /** A sale as lists show it; it is sold out when no option has stock left. */
    fun sale(sale: JsonMap): JsonMap {
        val soldOut = sale["options"].list().all { it.obj()["stock"].long() <= 0 }
        return jsonOf(
            "saleId" to sale["saleId"], "name" to sale["name"], "shop" to sale["shop"],
            "status" to if (soldOut) "SOLD_OUT" else sale["status"],
            "originalPrice" to sale["originalPrice"], "salePrice" to sale["salePrice"],
            "isTaxIncluded" to sale["isTaxIncluded"], "icons" to sale["icons"],
            "thumbnailImageUrls" to sale["thumbnailImageUrls"], "linkType" to "NONE"
        )
    }
}
