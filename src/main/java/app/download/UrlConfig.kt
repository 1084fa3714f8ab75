package app.download

/** The addresses of one server environment: the API, shared links, web pages and help. */
data class UrlConfig(
    val baseUrl: String,
    val shareUrl: String,
    val webUrl: String,
    val maintenanceUrl: String,
    val helpCenterUrl: String,
    val ssoUrl: String
) {
    // Names the help-center and my-page callers use for the sign-on and customer-care pages.
    val integrationUrl: String get() = ssoUrl
    val csIntegrationUrl: String get() = ssoUrl
    val customerCareUrl: String get() = helpCenterUrl
    val csRedirectUrl: String get() = helpCenterUrl
}
