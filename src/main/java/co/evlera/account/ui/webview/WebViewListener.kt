package co.evlera.account.ui.webview

import android.webkit.WebView

/** What the module's web views, their clients and their JavaScript bridge report to the screen. */
internal interface WebViewListener {
    fun closeWebView(message: String? = null)
    fun onIdentificationSessionResult(sessionId: String?, status: String?)
    fun onTokenExpired()
    fun shouldOverrideUrlLoading(url: String?): Boolean
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
    fun showWebToast(message: String?)
}
