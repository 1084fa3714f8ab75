package co.evlera.account.ui.webview

import android.webkit.JavascriptInterface

@Suppress("Unused")
internal open class WaWebViewBridge(private val listener: WebViewListener) {

    /**
     * JavaScript calls these methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun close(message: String?) {
        listener.closeWebView(message)
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun onIdentificationSessionResult(sessionId: String?, status: String?) {
        listener.onIdentificationSessionResult(sessionId, status)
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun onTokenExpired() {
        listener.onTokenExpired()
    }

    @Suppress("Unused")
    @JavascriptInterface
    fun toast(message: String) {
        listener.showWebToast(message)
    }

}
