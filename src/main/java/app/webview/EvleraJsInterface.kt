package app.webview

import android.webkit.JavascriptInterface
import app.databinding.WebViewBindingBase

class EvleraJsInterface(private val owner: WebPageView) {
    // 動態修改 Header text
    @JavascriptInterface
    fun setWebviewPageTitle(title: String?) {
        // A null title leaves the current toolbar title unchanged.
        title?.let { (owner.binding as WebViewBindingBase).toolbar.titleText = it }
    }
}
