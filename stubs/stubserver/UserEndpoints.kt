// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's user
// endpoints: the user the request's token names (ShopState.memberOf) and their settings
// (api/v1/users/me), their notification settings, and the new-badge times with the cart count.
package stubserver

class UserEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/users/me") { call -> state.memberOf(call.token)?.get("user") ?: state.user }
        // One path for the language/currency, location and configuration updates: each body
        // carries only the fields it changes.
        routes.put("api/v1/users/me") { call ->
            val body = call.body.obj()
            for (key in listOf("languageCode", "currencyCode", "favoriteArtistId", "shop")) {
                body[key]?.let { state.settings[key] = it }
            }
            val user = state.memberOf(call.token)?.get("user")?.obj() ?: state.user
            body["isLocationEnabled"]?.let { user["isLocationEnabled"] = it }
            user
        }
        routes.get("api/v1/users/service/check-user") { null }
        routes.get("api/v1/users/notifications") {
            jsonOf("settings" to (state.notificationSettings ?: defaultNotificationSettings()))
        }
        routes.put("api/v1/users/notifications") { call ->
            state.notificationSettings = call.body.obj()["settings"].list()
            null
        }
        routes.get("api/v1/new-badge") {
            jsonOf(
                "cartItemCount" to state.cart.size,
                "newNoticeTime" to state.badge["newNoticeTime"],
                "newEventTime" to state.badge["newEventTime"]
            )
        }
        routes.get("api/v1/order/remain-cash") {
            jsonOf("ownedCash" to state.cash["ownedCash"], "expectedExpiredCash" to 0.0)
        }
    }

    /** Until the user saves settings, every shop of every artist notifies by push and e-mail. */
    private fun defaultNotificationSettings(): List<JsonMap> = state.artists().map { artist ->
        jsonOf(
            "artistId" to artist["artistId"], "name" to artist["name"], "shortName" to artist["shortName"],
            "shops" to artist["shops"].list().mapIndexed { index, shop ->
                jsonOf(
                    "shop" to shop.obj()["shop"], "name" to shop.obj()["name"], "shopId" to artist["artistId"].long() * 100 + index,
                    "enabledNotificationTypes" to listOf("PUSH", "EMAIL"), "disabledNotificationTypes" to listOf<String>()
                )
            }
        )
    }
}
