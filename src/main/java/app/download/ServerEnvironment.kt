package app.download

/**
 * The server environments a build can talk to. No address is fixed here: every environment's
 * server is the one the setting "weply.server.url" names (a system property; the environment
 * variable WEPLY_SERVER_URL when it is unset), by default the shop server replacement on this
 * machine. DIRECT is the build's own flavor; as "prod" it lets the stored preference "143"
 * replace the base URL (see network.ServerConfig).
 */
enum class ServerEnvironment(@JvmField val flavorName: String) {
    DEV("dev"),
    QA("qa"),
    QA2("qa2"),
    PROD("prod"),
    DIRECT("prod");

    val urlConfig: UrlConfig
        get() {
            val base = serverUrl()
            return UrlConfig(base, base + "share/", base + "web/", base + "maintenance/", base + "help/", base + "sso/")
        }

    companion object {
        const val SERVER_URL_SETTING = "weply.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8480/"

        @JvmStatic
        fun serverUrl(): String {
            val url = System.getProperty(SERVER_URL_SETTING) ?: System.getenv("WEPLY_SERVER_URL") ?: DEFAULT_SERVER_URL
            return if (url.endsWith("/")) url else "$url/"
        }

        const val ADDRESS_URL_SETTING = "weply.address.url"

        /**
         * The outside address service's [url] (Korea keyword, Japan ZIP code, US places and address
         * validation) on the server the setting "weply.address.url" names (the environment variable
         * WEPLY_ADDRESS_URL when unset), by default the shop server: its host is replaced, its path
         * and query kept.
         */
        @JvmStatic
        fun addressServiceUrl(url: String): String {
            val base = System.getProperty(ADDRESS_URL_SETTING) ?: System.getenv("WEPLY_ADDRESS_URL") ?: serverUrl()
            val path = url.substringAfter("://").substringAfter('/')
            return (if (base.endsWith("/")) base else "$base/") + path
        }
    }
}
