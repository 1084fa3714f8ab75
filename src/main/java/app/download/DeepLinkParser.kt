package app.download

import android.net.Uri

class DeepLinkParser {

    var uri: Uri? = null

    /**
     * Only exact, case-sensitive names count. A null uri or a missing view parameter gives false.
     */
    fun isKnownView(): Boolean {
        return when (getView()) {
            "qrScanner",
            "noticeList",
            "exchangeDetail",
            "contactUs",
            "orderList",
            "my",
            "returnExchangeList",
            "returnDetail",
            "customerCare",
            "faqDetail",
            "orderDetail", -> {
                return true
            }
            else -> false
        }
    }

    fun getQueryParam(key: String): String? {
        val uri = uri ?: return null
        // Surrounding whitespace is trimmed. A missing key or no uri gives null.
        return uri.getQueryParameter(key)?.trim()
    }

    fun getView(): String? {
        // The value is not trimmed, so isKnownView needs an exact match.
        return uri?.getQueryParameter("view")
    }

    // The shop screens' names for the view (the page a link opens) and its parameters.
    fun getPage(): String? = getView()

    companion object {
        /** The link of [uri] when it names a view; null for a null uri or one without a view. */
        @JvmStatic
        fun parseUri(uri: Uri?): DeepLinkParser? {
            uri ?: return null
            // Surrounding whitespace is removed before the URI is parsed again.
            val deepLink = DeepLinkParser().also { it.uri = Uri.parse(uri.toString().trim()) }
            return if (deepLink.getView().isNullOrBlank()) null else deepLink
        }
    }
    // The forms the screens read the link in.
    @get:JvmName("knownView") val isKnownView: Boolean get() = isKnownView()
    @get:JvmName("viewName") val view: String? get() = getView()
    constructor()
    constructor(uri: Uri) { this.uri = uri }
    /** The link's kind (its view) and its parameters, as the sign screen reads them. */
    fun getType(): String? = getView()
    fun getParameter(key: String): String? = getQueryParam(key)
    /** The same, as the raffle guide reads them. */
    @get:JvmName("typeOf") val type: String? get() = getView()
    operator fun get(key: String): String? = getQueryParam(key)
}
