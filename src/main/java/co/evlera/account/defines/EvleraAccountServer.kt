package co.evlera.account.defines

/**
 * Account API servers. No address is fixed here: every server is the one the setting
 * "evlera.account.url" names (a system property; the environment variable EVLERA_ACCOUNT_URL when
 * it is unset), by default the account stand-in on this machine.
 */
enum class EvleraAccountServer {
    PRODUCT,
    QA,
    DEV;

    val apiServerUrl: String
        get() = serverUrl()

    companion object {
        const val SERVER_URL_SETTING = "evlera.account.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:18090/"

        @JvmStatic
        fun serverUrl(): String {
            val url = System.getProperty(SERVER_URL_SETTING) ?: System.getenv("EVLERA_ACCOUNT_URL") ?: DEFAULT_SERVER_URL
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
