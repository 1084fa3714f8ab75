/*
 * Sends every navigation decision to the listener. Selected load errors go to the listener, and
 * all other errors go to the default WebViewClient handling.
 */
package co.evlera.account.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WaWebViewClient(private val listener: WebViewListener) : WebViewClient() {

    /**
     * A null request reaches the listener as the string "null", because toString is called on a
     * nullable value.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        listener.shouldOverrideUrlLoading(request?.url.toString())

    /**
     * This is the older callback used on earlier API levels, and here the url may be null.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        listener.shouldOverrideUrlLoading(url)

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Only the listed error codes reach the listener.
        when (errorCode) {
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_AUTHENTICATION,
            WebViewClient.ERROR_BAD_URL,
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
            WebViewClient.ERROR_FILE,
            WebViewClient.ERROR_FILE_NOT_FOUND,
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_IO,
            WebViewClient.ERROR_PROXY_AUTHENTICATION,
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_TOO_MANY_REQUESTS,
            WebViewClient.ERROR_UNKNOWN,
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME,
            WebViewClient.ERROR_REDIRECT_LOOP,
            WebViewClient.ERROR_UNSUPPORTED_SCHEME,
            -> listener.onReceivedError(view, errorCode, description, failingUrl)
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
