// Part of the shop server replacement (see StubServer.kt), registered by MyEndpoints. Replaces the
// shop server's order endpoints of the My tab: the user's orders, by page and narrowed by item
// kind and order state. The orders are ShopState.orders (seeded from orders.json).
package stubserver

class OrderEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/order") { call ->
            val lastId = call.query["lastId"]?.toLongOrNull()
            val kinds = ITEM_FILTERS[call.query["itemFilter"]]
            val statuses = STATUS_FILTERS[call.query["orderStatusFilter"]]
            val matching = state.orders
                .filter { order ->
                    order["orderItems"].list().map { it.obj() }.any { item ->
                        (kinds == null || item["sectionType"] in kinds) && (statuses == null || item["status"] in statuses)
                    }
                }
                .sortedByDescending { it["orderSheetNumber"].long() }
                .filter { lastId == null || it["orderSheetNumber"].long() < lastId }
            val page = matching.take(PAGE_SIZE)
            jsonOf(
                "orders" to page.map { order -> jsonOf(*SHEET_FIELDS.map { it to order[it] }.toTypedArray()) },
                "isEnded" to (matching.size <= PAGE_SIZE),
                "lastId" to (page.lastOrNull()?.get("orderSheetNumber") ?: 0)
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 10

        /** The fields of an order that a page of the order list carries. */
        val SHEET_FIELDS = listOf("orderSheetNumber", "currencyCode", "createdAt", "orderItems", "membershipInfo",
            "deliveryAllowDays", "deliveryStartDate", "isDisplayPreSale")

        /** The item kinds of each item filter (the app's OrderItem.ItemFilter keys). */
        val ITEM_FILTERS = mapOf(
            "DELIVERY" to setOf("NORMAL", "PACKAGE", "BENEFIT"),
            "MEMBERSHIP" to setOf("MEMBERSHIP"),
            "DIGITAL" to setOf("DIGITAL_TICKET"),
            "PICKUP" to setOf("ON_SITE_PICKUP")
        )

        /** The item states of each order-state filter (the app's OrderItem.OrderStatusFilter keys). */
        val STATUS_FILTERS = mapOf(
            "PAYMENT_PROCESSING" to setOf("PAYMENT_WAITING"),
            "PAYMENT_COMPLETED" to setOf("PAYMENT_COMPLETED"),
            "PRODUCTION_PROCESSING" to setOf("PRODUCTION_PROCESSING", "RELEASE_WAITING"),
            "UNUSED" to setOf("DIGITAL_TICKET_NOT_COMPLETED"),
            "NOT_PICKED_UP" to setOf("PICKUP_NOT_COMPLETED"),
            "DELIVERY_PROCESSING" to setOf("DELIVERY_PROCESSING"),
            "COMPLETED" to setOf("DELIVERY_COMPLETED", "PICKUP_COMPLETED", "DIGITAL_TICKET_COMPLETED", "EXCHANGE_COMPLETED", "REFUND_COMPLETED")
        )
    }
}
