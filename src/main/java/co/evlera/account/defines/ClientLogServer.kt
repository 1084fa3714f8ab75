package co.evlera.account.defines

/**
 * Servers of the module's event log. No address is fixed here: every one is the setting
 * "evlera.clientlog.url" (a system property; the environment variable EVLERA_CLIENTLOG_URL when it
 * is unset), by default the "client-logs" path of the account server setting.
 */
enum class ClientLogServer {
    PRODUCT,
    QA,
    DEV;

    val logServerUrl: String
        get() = System.getProperty("evlera.clientlog.url") ?: System.getenv("EVLERA_CLIENTLOG_URL")
            ?: (EvleraAccountServer.serverUrl() + "client-logs")
}
