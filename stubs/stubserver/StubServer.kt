// The shop server replacement. It stands in for the shop's API server, which cannot be reached
// from here: the app's base URL (app.download.ServerEnvironment, network.ServerConfig) points at
// it on this machine. It answers the WeplyApi endpoints from state kept in memory (ShopState,
// seeded from seed.json), so what a request writes, a later read shows. Each endpoint group is
// one file (UserEndpoints, SettingsEndpoints, ShopEndpoints, CartEndpoints, AddressEndpoints,
// RewardEndpoints, SignEndpoints); a new group adds its routes in init below. Errors are answered as the server's error body {timestamp, code, message}.
// Start it with: java -cp <app classes and dependencies> stubserver.StubServer [port]
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer(val state: ShopState = ShopState.fromSeed()) {
    val routes = Routes()
    private var server: HttpServer? = null

    init {
        UserEndpoints(state).register(routes)
        SettingsEndpoints(state).register(routes)
        ShopEndpoints(state).register(routes)
        CartTabEndpoints(state).register(routes)
        CartEndpoints(state).register(routes)
        AddressEndpoints(state).register(routes)
        RewardEndpoints(state).register(routes)
        NxEndpoints(state).register(routes)
        MyEndpoints(state).register(routes)
        LogEndpoints(state).register(routes)
        PodEndpoints().register(routes)
        SignEndpoints(state).register(routes)
        CheckoutEndpoints(state).register(routes)
        PhoneVerificationEndpoints(state).register(routes)
        ReturnEndpoints(state).register(routes)
        ExchangeEndpoints(state).register(routes)
        AddressSearchEndpoints().register(routes)
    }

    val port: Int get() = server?.address?.port ?: throw IllegalStateException("not started")

    /** The base URL the app's setting takes, e.g. http://127.0.0.1:8480/. */
    val url: String get() = "http://127.0.0.1:$port/"

    /** Listens on the loopback address; port 0 takes any free port. */
    fun start(port: Int = 0): StubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val maintenance = state.maintenanceMessage
        if (path.startsWith("maintenance")) {
            val page = "<html><body><p>" + (maintenance ?: "The shop is open.") + "</p></body></html>"
            return reply(exchange, 200, page, "text/html; charset=utf-8")
        }
        if (maintenance != null) {
            return reply(exchange, 503, Json.write(error(503, maintenance, null)))
        }
        try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // A multipart upload's body stays text (its parts' headers name the file); any other is JSON.
            val multipart = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/") == true
            val body = if (text.isBlank()) null else if (multipart) text else Json.parse(text)
            val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Bearer ", "")?.takeIf { it.isNotEmpty() }
            val artistId = exchange.requestHeaders.getFirst("X-Artist-Id")?.toLongOrNull()
            val shop = exchange.requestHeaders.getFirst("X-Shop")
            val handler = synchronized(state) { routes.find(exchange.requestMethod, path, query(exchange), body, token, artistId, shop) }
                ?: throw ApiFailure(404, "No endpoint ${exchange.requestMethod} /$path")
            val result = synchronized(state) { handler() }
            if (result is PlainText) return reply(exchange, 200, result.text, "text/plain; charset=utf-8")
            if (result is HtmlPage) return reply(exchange, 200, result.html, "text/html; charset=utf-8")
            reply(exchange, 200, if (result == null) "" else Json.write(result))
        } catch (failure: ApiFailure) {
            reply(exchange, failure.status, Json.write(error(failure.status, failure.message, failure.code)))
        } catch (e: Exception) {
            reply(exchange, 500, Json.write(error(500, e.toString(), null)))
        }
    }

    private fun error(status: Int, message: String, code: Int?) =
        jsonOf("timestamp" to System.currentTimeMillis(), "code" to (code ?: status), "message" to message)

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun reply(exchange: HttpExchange, status: Int, text: String, type: String = "application/json; charset=utf-8") {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8480
            val server = StubServer().start(port)
            println("Shop server replacement listening at " + server.url)
        }
    }
}
