package co.evlera.account.defines

/**
 * Servers of the module's event log. Each URL is a setting: the system property
 * "evlera.clientlog.<name>.url", else the stand-in on this machine.
 */
enum class ClientLogServer {
    PRODUCT,
    QA,
    DEV;

    val logServerUrl: String
        get() = System.getProperty("evlera.clientlog.${name.lowercase()}.url") ?: "http://127.0.0.1:18090/client-logs"
}
