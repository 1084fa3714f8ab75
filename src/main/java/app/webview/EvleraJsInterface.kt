/*
 * Lets page JavaScript set the toolbar title, posting to the main looper because bridge calls
 * arrive off the UI thread.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.databinding.WebViewBindingBase

class EvleraJsInterface(private val owner: WebPageView) {
    // 動態修改 Header text
    @JavascriptInterface
    fun setWebviewPageTitle(title: String?) {
        // A null title is ignored.
        title?.let { Handler(Looper.getMainLooper()).post { (owner.binding as WebViewBindingBase).toolbar.titleText = it } }
    }
}
