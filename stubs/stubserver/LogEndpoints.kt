// Part of the shop server replacement (see StubServer.kt). Replaces the shop server's event log
// endpoint: each log the app's server-log tracker sends is kept, so a run can read what was logged.
package stubserver

class LogEndpoints(private val state: ShopState) {
    fun register(routes: Routes) {
        routes.post("api/v1/log") { call ->
            state.logs.add(call.body.obj()["log"] as String)
            null
        }
    }
}
