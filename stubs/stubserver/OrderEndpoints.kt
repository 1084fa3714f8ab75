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
        // The order detail's cancel: an order whose items are all still waiting or paid gives its
        // reasons, items and refund lines; the cancel marks every item PAYMENT_CANCELED and keeps
        // the refund on the order, which its detail then shows.
        routes.get("api/v1/order/{orderSheetNumber}/cancel-info") { call ->
            val order = cancelable(call.longParam("orderSheetNumber"))
            jsonOf(
                "currencyCode" to order["currencyCode"], "isTaxDeductible" to false, "cancelCategories" to CANCEL_CATEGORIES,
                "orderItems" to order["orderItems"], "refundDescriptions" to listOf("%.2f %s".format(paidTotal(order), order["currencyCode"])),
                "membershipCancelInfo" to order["membershipInfo"]?.let {
                    jsonOf("cancelTitle" to "Cancel the membership?", "cancelDescription" to "%.2f %s".format(paidTotal(order), order["currencyCode"]),
                        "benefits" to listOf("Members-only shop", "Early tickets"), "cautionInfos" to listOf("The benefits end at once."),
                        "cancelConfirmTitle" to "Cancel the membership", "cancelConfirmDescription" to "The payment is refunded.")
                }
            )
        }
        routes.post("api/v1/order/{orderSheetNumber}/cancel") { call ->
            val order = cancelable(call.longParam("orderSheetNumber"))
            val reason = call.body.obj()["cancelCategory"] as? String
            // A membership is canceled as a whole, with the app's own reason; other orders name one of the categories.
            if (order["membershipInfo"] == null && reason !in CANCEL_CATEGORIES) throw ApiFailure(400, "Unknown cancel reason $reason", 4000)
            order["orderItems"].list().forEach { it.obj()["status"] = "PAYMENT_CANCELED"; it.obj()["statusDisplayName"] = "Canceled" }
            val total = paidTotal(order)
            order["refundPayment"] = jsonOf("totalPrice" to total, "orderItemsPrice" to total, "cash" to 0.0, "shippingCost" to 0.0,
                "quantity" to order["orderItems"].list().sumOf { it.obj()["quantity"].long() }, "canceledAt" to "2024-05-03T09:00:00+0900",
                "refundCompletedAt" to "", "refundDescription" to "", "returnOrExchangeCreatedAt" to "", "cancelReason" to reason,
                "comments" to call.body.obj()["comments"])
            null
        }
        // The order detail's shipping address change: one of the user's shipping addresses, by id,
        // while every item is still just paid.
        routes.put("api/v1/order/{orderSheetNumber}/shipping-address") { call ->
            val order = state.orders.firstOrNull { it["orderSheetNumber"].long() == call.longParam("orderSheetNumber") } ?: throw ApiFailure(404, "No order")
            if (order["orderItems"].list().any { it.obj()["status"] != "PAYMENT_COMPLETED" }) throw ApiFailure(400, "The order is on its way", 4005)
            val id = call.body.obj()["shippingAddressId"].long()
            order["userShippingAddress"] = state.addresses["shipping"].list().map { it.obj() }.firstOrNull { it["userShippingAddressId"].long() == id }
                ?: throw ApiFailure(404, "No address $id")
            null
        }
        // An item's delivery tracking, and a returned or exchanged item's tracking on its way back:
        // the courier data the item holds ("tracking", "returnTracking"), its state read from the
        // item's status, the order's currency.
        routes.get("api/v1/order/{orderItemId}/tracking") { call -> tracking(call.longParam("orderItemId"), "tracking") }
        routes.get("api/v1/return-exchange/{orderSheetNumber}/{orderItemId}/tracking") { call ->
            tracking(call.longParam("orderItemId"), "returnTracking")
        }
    }

    private fun tracking(orderItemId: Long, key: String): JsonMap {
        val order = state.orders.firstOrNull { order -> order["orderItems"].list().any { it.obj()["orderItemId"].long() == orderItemId } }
            ?: throw ApiFailure(404, "No order item $orderItemId", 4004)
        val item = order["orderItems"].list().map { it.obj() }.first { it["orderItemId"].long() == orderItemId }
        val status = item["status"] as String
        val trackingStatus = when {
            status.endsWith("_PROCESSING") -> "PROCESSING"
            status.endsWith("_COMPLETED") && !status.startsWith("PAYMENT_") || status.endsWith("_RETURNED") -> "COMPLETED"
            status.endsWith("_ACCEPTED") || status == "RELEASE_WAITING" -> "ACCEPTED"
            else -> "WAITING"
        }
        return LinkedHashMap(item[key]?.obj() ?: emptyMap()).apply {
            put("trackingStatus", trackingStatus); put("currencyCode", order["currencyCode"])
        }
    }

    private fun cancelable(number: Long): JsonMap {
        val order = state.orders.firstOrNull { it["orderSheetNumber"].long() == number } ?: throw ApiFailure(404, "No order $number", 4004)
        if (buttonInfo(order)["status"] != "AVAILABLE_CANCEL") throw ApiFailure(400, "Order $number can't be canceled", 4001)
        return order
    }

    private fun paidTotal(order: JsonMap): Double =
        order["orderItems"].list().map { it.obj() }.sumOf { (it["salePrice"] as Number).toDouble() * it["quantity"].long() } +
            ((order["shippingCost"] as? Number)?.toDouble() ?: 0.0)

    companion object {
        const val PAGE_SIZE = 10

        /** The reasons a buyer picks from to cancel an order. */
        val CANCEL_CATEGORIES = listOf("Changed my mind", "Ordered by mistake", "Other")

        /**
         * The buttons an order's detail offers, by its items' states: cancel while all are waiting
         * or paid, return and exchange once one is delivered, nothing once canceled, else an inquiry.
         */
        fun buttonInfo(order: JsonMap): JsonMap {
            val states = order["orderItems"].list().map { it.obj()["status"] }
            val status = when {
                states.all { it == "PAYMENT_CANCELED" } -> "UNAVAILABLE"
                states.all { it == "PAYMENT_WAITING" || it == "PAYMENT_COMPLETED" } -> "AVAILABLE_CANCEL"
                states.any { it == "DELIVERY_COMPLETED" } -> "AVAILABLE_EXCHANGE_OR_REFUND"
                else -> "AVAILABLE_CONTACT_CS"
            }
            return jsonOf("status" to status, "description" to null)
        }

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
