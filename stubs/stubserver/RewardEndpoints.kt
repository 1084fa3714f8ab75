// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's cash and
// reward endpoints: the user's cash with its history, and the rewards they received.
package stubserver

class RewardEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.get("api/v1/my/cash-history") {
            jsonOf(
                "ownedCash" to state.cash["ownedCash"], "expectedExpiredCash" to 0.0,
                "isEnded" to true, "lastId" to 0, "cashes" to state.cash["history"], "properties" to state.cash["properties"]
            )
        }
        routes.get("api/v1/my/rewards") {
            jsonOf("rewards" to state.rewards, "totalCount" to state.rewards.size, "isEnded" to true, "lastId" to 0)
        }
    }
}
