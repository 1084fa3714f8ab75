// Part of the shop server replacement (see StubServer.kt): the table of endpoints. Each endpoint
// group (UserEndpoints, SettingsEndpoints ...) adds its routes here; a route's path is relative
// to the server root, with "{name}" for a path parameter.
package stubserver

/**
 * One request: its method, path parameters, query, JSON body, the token it carries (Authorization:
 * Bearer) and the artist and shop it names (X-Artist-Id, X-Shop), null where it names none.
 */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: Any?,
    val token: String? = null,
    val artistId: Long? = null,
    val shop: String? = null
) {
    fun param(name: String): String = params.getValue(name)

    fun longParam(name: String): Long = param(name).toLong()
}

/** Answered as the server's error body {timestamp, code, message} with this HTTP status. */
class ApiFailure(val status: Int, override val message: String, val code: Int? = null) : RuntimeException(message)

class Routes {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any?)

    private val routes = ArrayList<Route>()

    fun get(path: String, handler: (Call) -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = add("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = add("PUT", path, handler)
    fun patch(path: String, handler: (Call) -> Any?) = add("PATCH", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = add("DELETE", path, handler)

    private fun add(method: String, path: String, handler: (Call) -> Any?) {
        routes.add(Route(method, split(path), handler))
    }

    /** The handler of the first route that fits, bound to the request; null when none fits. */
    fun find(method: String, path: String, query: Map<String, String>, body: Any?, token: String? = null,
             artistId: Long? = null, shop: String? = null): (() -> Any?)? {
        val parts = split(path)
        for (route in routes) {
            if (route.method != method || route.parts.size != parts.size) continue
            val params = HashMap<String, String>()
            val fits = route.parts.indices.all { i ->
                val part = route.parts[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.substring(1, part.length - 1)] = parts[i]
                    true
                } else part == parts[i]
            }
            if (fits) return { route.handler(Call(method, path, params, query, body, token, artistId, shop)) }
        }
        return null
    }

    private fun split(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }
}
