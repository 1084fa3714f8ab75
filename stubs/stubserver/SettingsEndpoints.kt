// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's settings
// endpoints: the app properties (maintenance and update versions, app sunset, ...), the companies
// with their artists and shops, the languages, currencies and notification kinds.
package stubserver

class SettingsEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/app-property") { call ->
            val key = call.query["key"] ?: throw ApiFailure(400, "key is required")
            state.appProperties[key] ?: throw ApiFailure(404, "No app property $key")
        }
        routes.get("api/v1/settings/artists") { jsonOf("companies" to state.companies) }
        routes.get("api/v1/settings/languages") { jsonOf("languageCodes" to state.languageCodes) }
        routes.get("api/v1/settings/currencies") { jsonOf("shops" to state.currencies) }
        routes.get("api/v1/settings/notifications") {
            jsonOf("notifications" to state.artists().map { artist ->
                jsonOf(
                    "artistId" to artist["artistId"], "name" to artist["name"], "shortName" to artist["shortName"],
                    "logoImageUrl" to artist["logoImageUrl"],
                    "shops" to artist["shops"].list().mapIndexed { index, shop ->
                        jsonOf(
                            "shop" to shop.obj()["shop"], "name" to shop.obj()["name"], "shopId" to artist["artistId"].long() * 100 + index,
                            "notificationTypes" to listOf("PUSH", "EMAIL")
                        )
                    }
                )
            })
        }
    }
}
