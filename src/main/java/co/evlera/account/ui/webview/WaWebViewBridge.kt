package co.evlera.account.ui.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.net.MalformedURLException
import java.net.URL

@Suppress("Unused")
internal open class WaWebViewBridge(
    private val listener: WebViewListener,
    private val webView: WebView,
    private val pageUrl: () -> String?
) {

    /**
     * JavaScript calls these methods on a WebView background thread, not the main thread. Each
     * call reaches the listener on the main thread, and only while the web view shows a page of
     * the same origin as [pageUrl]; a page of another site is not heard.
     */
    @JavascriptInterface
    fun close(message: String?) {
        fromPage { listener.closeWebView(message) }
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun onIdentificationSessionResult(sessionId: String?, status: String?) {
        fromPage { listener.onIdentificationSessionResult(sessionId, status) }
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun onTokenExpired() {
        fromPage { listener.onTokenExpired() }
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun toast(message: String) {
        fromPage { listener.showWebToast(message) }
    }

    private fun fromPage(call: () -> Unit) {
        // The web view answers its URL on the main thread only.
        webView.post {
            val origin = origin(pageUrl())
            if (origin != null && origin == origin(webView.url)) call()
        }
    }

    // Scheme, host and port, the port filled in when the URL leaves it to the scheme.
    private fun origin(url: String?): String? = try {
        URL(url).run { "$protocol://$host:${if (port == -1) defaultPort else port}".lowercase() }
    } catch (e: MalformedURLException) {
        null
    }

}
