package co.evlera.account.defines

/**
 * Account API servers. Each base URL is a setting: the system property
 * "evlera.account.<name>.url" (e.g. evlera.account.product.url), else the stand-in on this machine.
 */
enum class EvleraAccountServer {
    PRODUCT,
    QA,
    DEV;

    val apiServerUrl: String
        get() = System.getProperty("evlera.account.${name.lowercase()}.url") ?: "http://127.0.0.1:18090/"
}
