// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's My-tab
// endpoints: the page of the member the token names (ShopState.memberOf: name, e-mail, cash,
// rewards, menus), the orders still in progress, the user-cache reset after an account change, and
// the help-center addresses (app property "helpCenterUrl"). The seeded member's orders start from
// orders.json beside seed.json.
package stubserver

import java.io.File

class MyEndpoints(private val state: ShopState) {
    private val seed: JsonMap = File(ShopState.seedFile().parentFile, "orders.json").takeIf { it.isFile }
        ?.let { Json.parse(it.readText()).obj() } ?: jsonOf()

    init {
        if (state.orders.isEmpty()) seed["orders"]?.list()?.forEach { state.orders.add(it.obj()) }
        seed["helpCenterUrl"]?.let { state.appProperties.putIfAbsent("helpCenterUrl", it) }
    }

    fun register(routes: Routes) {
        OrderEndpoints(state).register(routes)
        routes.get("api/v1/my") { call ->
            state.memberOf(call.token)?.let { return@get it["myInformation"] }
            val info = jsonOf()
            seed["myInformation"]?.obj()?.let { info.putAll(it) }
            info["ownedCash"] = state.cash["ownedCash"]
            info["orderCountInfo"] = jsonOf(
                "paymentCompletedCount" to countItems("PAYMENT_COMPLETED"),
                "shippingProcessingCount" to countItems("DELIVERY_PROCESSING"),
                "shippingCompletedCount" to countItems("DELIVERY_COMPLETED")
            )
            info
        }
        routes.get("api/v1/my/proc-order-history") { call ->
            val groups = mapOf("pickup" to ArrayList<JsonMap>(), "digital" to ArrayList(), "delivery" to ArrayList())
            // The orders are the seeded member's; another member has none yet.
            for (order in if (state.memberOf(call.token) == null) state.orders else emptyList()) {
                val items = order["orderItems"].list().map { it.obj() }
                val first = items.firstOrNull { it["status"] in IN_PROGRESS } ?: continue
                val group = when (first["sectionType"]) {
                    "ON_SITE_PICKUP" -> "pickup"
                    "DIGITAL_TICKET", "MEMBERSHIP" -> "digital"
                    else -> "delivery"
                }
                groups.getValue(group).add(jsonOf(
                    "orderSheetNumber" to order["orderSheetNumber"], "orderItemId" to first["orderItemId"],
                    "saleName" to first["saleName"], "imageUrl" to first["imageUrl"],
                    "statusDisplayName" to first["statusDisplayName"], "statusDisplayColor" to first["statusDisplayColor"],
                    "orderItemCount" to items.size, "isMembership" to (first["sectionType"] == "MEMBERSHIP")
                ))
            }
            jsonOf(
                "inProgressDeliveryOrders" to groups["delivery"],
                "inProgressDigitalOrders" to groups["digital"],
                "inProgressPickupOrders" to groups["pickup"]
            )
        }
        routes.get("api/v1/my/expire-user-cache") { null }
    }

    private fun countItems(status: String) =
        state.orders.sumOf { order -> order["orderItems"].list().count { it.obj()["status"] == status } }

    companion object {
        /** The item states of an order not yet delivered, picked up or used. */
        val IN_PROGRESS = setOf("PAYMENT_WAITING", "PAYMENT_COMPLETED", "PRODUCTION_PROCESSING", "RELEASE_WAITING",
            "DELIVERY_PROCESSING", "PICKUP_NOT_COMPLETED", "DIGITAL_TICKET_NOT_COMPLETED")
    }
}
