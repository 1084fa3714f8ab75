/*
 * Sets up a WebView screen: initView inflates the layout, wires the toolbar back click and
 * configures the WebView with JavaScript, a bridge object, no zoom, no caching and an extended
 * user agent. A FileChooserClient becomes the chrome client, and deliverUris hands picked URIs to
 * whatever callback is stored in fileChooserCallback.
 */
package app.melmetor

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.WebViewBindingBase
import app.dialog.ClickDispatcher2
import app.download.NetworkHelper
import app.web.bridge.JsBridge
import app.webview.ActivityLongClickListener
import co.valmetro.weply.R

class WebDataScreen constructor(baseActivity: BaseActivity2) : ActivityDialogHelper(baseActivity), ArtistShopObserver {

    /**
     * Stays null until something assigns it, and while it is null deliverUris does nothing.
     */
    @JvmField var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override val binding: WebViewBindingBase get() = contentBinding as WebViewBindingBase

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_web_data)
        // The binding is read only after inflateContent has run on the layout.
        val binding = this.binding as WebViewBindingBase
        binding.toolbar.setOnBackClickListener(ClickDispatcher2(this, 21))
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        // Page scripts can reach the JsBridge under the global name webkit only because JavaScript
        // is enabled on the line above.
        webView.addJavascriptInterface(JsBridge(this), "webkit")
        webView.setVerticalScrollbarOverlay(true)
        webView.settings.setSupportZoom(false)
        webView.setOnLongClickListener(ActivityLongClickListener(3))
        // This must come after setOnLongClickListener, because Android's setter turns
        // long-clicking back on.
        webView.isLongClickable = false

        webView.webViewClient = WebViewClient()
        webView.webChromeClient = FileChooserClient(this)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Passing true also drops disk files, and LOAD_NO_CACHE then sends each load to the
        // network.
        webView.clearCache(true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.let {
            // Appends to the default agent, so "A" becomes "A; B" when getUserAgent returns "B";
            // each run of initView appends again.
            it.userAgentString = it.userAgentString + "; " + NetworkHelper.getUserAgent()
            it.domStorageEnabled = true
        }
    }

    fun deliverUris(uriList: ArrayList<Uri>) {
        // The list becomes an array in the same order, and an empty list delivers an empty array.
        fileChooserCallback?.onReceiveValue(uriList.toTypedArray())
    }
}
